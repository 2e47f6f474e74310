/*
 * Shares a list by email. The user types addresses or picks contacts, and shareList sends the
 * addresses and the trimmed message through ZLAPIUser, showing a sending view until the listener
 * answers. resolveContactEmail handles a picked contact: one address is appended to the field,
 * while several are kept in emailList and offered in EmailSelectDialogFragment, whose click calls
 * back selectedEmailAtIndex. A 2xx reply closes the screen, and any other status shows an error
 * toast.
 */
package com.mivanor.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import com.mivanor.zlcore.ZLAPIUser;

import java.util.ArrayList;

public class ZLShareListFragment extends Fragment {
	
	private EditText emailAddressField;
	private EditText messageField;
	private Button viewContactsButton;
	private Button okButton;
	private Button cancelButton;
	private View sendingView;
	/**
	 * Set by setList before sharing and passed unchanged to the share request.
	 */
	private String listZLID;
	
	/**
	 * Request code shared with ZLShareListActivity, which matches it in onActivityResult.
	 */
	public static final int PICK_CONTACT = 2001;
	
	public static final String LIST_ZLID_PARAM = "com.mivanor.share_list.zlid";
	private static final String EMAIL_LIST = "com.mivanor.share_list.emails";
	
	public void setList(String zlid) {
		listZLID = zlid;
	}
	
	public void addEmail(String email) {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.zl_share_list_layout, null);
		emailAddressField = (EditText) v.findViewById(R.id.email_address_field);
		messageField = (EditText) v.findViewById(R.id.message_field);
		viewContactsButton = (Button) v.findViewById(R.id.share_list_add_contact_button);
		viewContactsButton.setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				launchContacts();
			}
		});
		
		okButton = (Button) v.findViewById(R.id.ok_button);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareList();
			}
		});
		
		cancelButton = (Button) v.findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZLShareListFragment.this.getActivity().finish();
			}
		});
		sendingView = v.findViewById(R.id.sending_view);
		// A choice dialog left open keeps its index into emailList across a rotation.
		if (savedInstanceState != null) {
			emailList = savedInstanceState.getStringArrayList(EMAIL_LIST);
		}
		return v;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList(EMAIL_LIST, emailList);
	}
	
	
	void shareList() {
		String emailString = emailAddressField.getText().toString();
		String message = messageField.getText().toString();
		//parse the email string into addresses
		ArrayList<String> emailArray = new ArrayList<String>();
		
		if (emailString.length() > 0) {
			String[] estrs = emailString.split(", ?");
			for (String s : estrs) {
				emailArray.add(s);
			}
		}
		
		//process and clean up the message
		String tmsg = message.trim();
		
		ZLAPIUser userService = new ZLAPIUser();
		userService.shareList(listZLID, emailArray, tmsg, shareListener);
		// Shown after the request is sent; shareListener hides it.
		showSending();
	}
	
	void showSending() {
		this.sendingView.setVisibility(View.VISIBLE);
	}
	
	void hideSending() {
		this.sendingView.setVisibility(View.GONE);
	}
	
	ZLAPIUser.ZLAPIUserShareListListener shareListener = new ZLAPIUser.ZLAPIUserShareListListener() {
		@Override
		public void completeShareRequest(int status, ZLAPIUser user) {
			// A screen closed while sending has no activity left to finish or to show a toast.
			if (ZLShareListFragment.this.getActivity() == null) {
				return;
			}
			// Any 2xx status counts as success: 204 closes the screen. Others, such as 403, show
			// the error and leave the form filled for another try.
			if (status >= 200 && status < 300) {
				ZLShareListFragment.this.getActivity().finish();
			} else {
				//error message
				ToastHelper.shortToast(ZLShareListFragment.this.getActivity(), R.string.share_list_sending_error);
			}
			hideSending();
		}
	};
	
	/**
	 * Started on the activity rather than the fragment, so the result comes back to
	 * ZLShareListActivity.onActivityResult.
	 */
	void launchContacts() {
		  Intent i = new Intent(Intent.ACTION_PICK);
		  i.setData(ContactsContract.Contacts.CONTENT_URI);
		  this.getActivity().startActivityForResult(i, ZLShareListFragment.PICK_CONTACT);
	}
	
	/**
	 * Bound to the thread that creates the fragment; runnables posted to it run on that thread.
	 */
	private final Handler uiHandler = new Handler();
	ArrayList<String> emailList;
	@SuppressWarnings("deprecation") 
	public void resolveContactEmail(Uri u) {
		ArrayList<String> emails = findEmails(u);
		if (emails.size() == 1) {
			appendEmail(emails.get(0));
		} else if (emails.size() > 1) {
			//several addresses: let the user pick one in a dialog
			this.emailList = emails;
			// The thread only posts to uiHandler, so the dialog is shown later on the handler's
			// thread rather than inside this call.
			Thread r = new Thread() {
				public void run() {
					uiHandler.post(new Runnable() { 
						public void run() {
							EmailSelectDialogFragment frag = EmailSelectDialogFragment.getInstance(emailList);
							frag.setTargetFragment(ZLShareListFragment.this, 1001);
							frag.show(getActivity().getSupportFragmentManager(), "Dialog");
						}
					});
				}
			};
			r.start();
			
		} else {
			//inform the user that the contact has no email associated with it
			ToastHelper.shortToast(getActivity(), R.string.share_list_contact_has_no_email);
		}
	}
	
	/**
	 * Adds to the end of what the user typed, using the same ", " separator that shareList splits
	 * on.
	 */
	public void appendEmail(String email) {
		String emails = emailAddressField.getText().toString();
		if (emails.length() > 0) 
			emails = emails + ", " + email;
		else
			emails = email;
		emailAddressField.setText(emails);
	}
	
	/**
	 * Reads the _ID of the picked contact's first row, then every email row with that contact id;
	 * column 1 is DATA from the projection. Empty addresses are skipped, and a contact with no row
	 * gives an empty list.
	 */
	public ArrayList<String> findEmails(Uri u) {
		ArrayList<String> emailArray = new ArrayList<String>();
		//now we need to go find email addresses
		Cursor c =  this.getActivity().getContentResolver().query(u, null, null, null, null );

		if (c.moveToFirst()) {
            String contactID = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
                           
            //Query and loop for every email of the contact
            Cursor emails = getActivity().getContentResolver().query(
            		ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            		new String[] { ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.DATA },
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + "= ?",
                    new String[] { contactID }, null);
           
            while (emails.moveToNext()) {
                    String email = emails.getString(1);
                    if (email != null && email.length() > 0) emailArray.add(email);
            }
            emails.close();
    } 
		c.close();
		return emailArray;
	}
	
	/**
	 * Lists the addresses passed as arguments and reports the tapped index to its target fragment,
	 * which must be a ZLShareListFragment.
	 */
	public static class EmailSelectDialogFragment extends DialogFragment {
		public static final String EMAIL_ADDRESSES = "com.mivanor.app.dialog.emails";
		
		public static EmailSelectDialogFragment getInstance(ArrayList<String> emails) {
			EmailSelectDialogFragment frag = new EmailSelectDialogFragment();
			Bundle b = new Bundle();
			// Kept in the arguments so the dialog can rebuild its list when it is recreated.
			b.putSerializable(EMAIL_ADDRESSES, emails);
			frag.setArguments(b);
			return frag;
		}
		
		@SuppressWarnings("unchecked")
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			ArrayList<String> emails = (ArrayList<String>) getArguments().getSerializable(EMAIL_ADDRESSES);
			return new AlertDialog.Builder(getActivity())
				.setIcon(R.drawable.icon)
				.setTitle(R.string.dialog_email_select)
				.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.item_search_row, emails),
						new DialogInterface.OnClickListener() {  
							public void onClick(DialogInterface dialog, int which) {
								Fragment fg = getTargetFragment();
								 ((ZLShareListFragment) fg).selectedEmailAtIndex(which);
								 dialog.dismiss();
							}
				})
				.create();
		}
	}
	/**
	 * emailList is set by resolveContactEmail before the dialog is shown, and kept across a
	 * rotation. which must be within its bounds.
	 */
	public void selectedEmailAtIndex(int which) {
		appendEmail(emailList.get(which));
	}
}
