/*
 * Shows a dialog listing the names of all lists held by the session, and reports the tapped list
 * to a listener. getInstance attaches the listener. onCreateDialog copies the session's list array
 * into the lists field and builds the names in the same order, so a clicked row index maps
 * straight back to a List. An instance made through the empty constructor without
 * setOnListSelectedListener has no listener, so a click then only dismisses.
 */
package com.mivanor.app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ArrayAdapter;

import com.mivanor.app.R;
import com.mivanor.zlcore.List;
import com.mivanor.zlcore.ZLSession;

import java.util.ArrayList;

public class SelectListDialogFragment extends DialogFragment{
	/**
	 * The session's lists, taken when the dialog is built; the click handler indexes into this
	 * copy.
	 */
	ArrayList<List> lists;
	OnListSelectedListener mListener;
	
	public static interface OnListSelectedListener
	{
		public void listSelected(List l);
	}
	
	public static SelectListDialogFragment getInstance(OnListSelectedListener mListener) {
		SelectListDialogFragment frag = new SelectListDialogFragment();
		frag.setOnListSelectedListener(mListener);
		return frag;
	}
	
	public SelectListDialogFragment()
	{}
	
	public void setOnListSelectedListener(OnListSelectedListener mListener)
	{
		this.mListener  = mListener ;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		lists = ZLSession.getSession().getListArray();
		ArrayList<String> listNames = new ArrayList<String>();
		for(List l : lists) {
			listNames.add(l.getName());
		}
		return new AlertDialog.Builder(getActivity())
				.setIcon(R.drawable.icon)
				.setTitle(R.string.list_dialog_choose_lists_title)
				.setAdapter(
						new ArrayAdapter<String>(getActivity(),
								R.layout.list_of_list_item, listNames),
								
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										
										// Report the chosen list to the listener

										if(mListener!=null)
										{
											// which is the tapped row's position, and it is valid
											// here because listNames was filled from lists in the
											// same order.
											mListener.listSelected(lists.get(which));
										}
										
										dialog.dismiss();
									}
								})
				.create();
	}
	
	
}
