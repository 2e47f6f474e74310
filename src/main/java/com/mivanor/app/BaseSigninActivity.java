/*
 * Sign-in screen that lets a user log in or register with an email and password, or sign in
 * through Gigya's social login UI. One layout holds both modes; setSigninMode swaps which labels
 * and buttons are visible, and toggleSigninMode flips between the two. Typed credentials are
 * trimmed, checked for a network connection and for non-empty values, and, if the device was
 * registered before, confirmed in a dialog before the ZLSession call is made. Each success
 * callback leads to completeRegistration, which forces a sync with this activity as the listener,
 * and syncCompleted then finishes with RESULT_OK. A single progress dialog, created on first use
 * and reused afterwards, shows progress through all of these steps.
 */
package com.mivanor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.event.GSLoginUIListener;
import com.mivanor.zlcore.NetworkHelper;
import com.mivanor.zlcore.ZLSession;

import java.util.TreeMap;

public class BaseSigninActivity extends Activity implements
ZLSession.SyncListenerCallback {

	// Log message tag
	private static final String TAG = "RegistrationActivity";

	// Dialog IDs
	private static final int DIALOG_LOGIN_DISAMBIGUATE = -267534609;
	/**
	 * IDs passed to showDialog and matched in onCreateDialog; the two must stay distinct.
	 */
	private static final int DIALOG_REGISTER_DISAMBIGUATE = -267534608;

	// List of SSO providers that we support, MUST match the provider IDs of
	// Gigya SSO providers
	private static String SSO_LIST = "aol,facebook,google,linkedin,messenger,twitter,yahoo!";

	/**
	 * Session singleton fetched in onCreate; it handles login, registration, sync and
	 * cancellation.
	 */
	private ZLSession mSession;
	private EditText mUsername;
	private EditText mPassword;

	// Gigya SSO button
	private Button mSSOButton;
	
	private Button mSigninLoginButton;
	private Button mSigninRegisterButton;
	private Button mGotoLoginButton;
	private Button mGotoCreateButton;

	private TextView mSigninBlurb;
	private TextView mSigninLabel;
	private TextView mRegisterLabel;
	/**
	 * True while the sign-in controls are shown and false in register mode; only setSigninMode
	 * writes it.
	 */
	private boolean mSigninMode;

	/**
	 * Created by the first login, register or SSO request. completeRegistration and syncCompleted
	 * dismiss it without a null check, so they must only run after createLoadingDialog.
	 */
	private ProgressDialog mLoadingDialog = null;

 
	//-------------------------------------------------------------------------
	// Gigya ===================================================================
	// Gigya SSO handlers ----------------------------------------------------------------------------------------------------------------------------------------------------------------------

	// All Gigya SSO handling
	private final GSLoginUIListener mGigyaLoginListener = new GSLoginUIListener()
	{
		// Called in case of successful login.
		@Override
		public void onLogin(String provider, GSObject user, Object context)
		{
			Log.d("zlapp", "The user logged in using " + provider);
			// Dump the available keys for us to look at
			String[] keys = user.getKeys();
			// try to get the UID
			String provider_specified_uid = null;
			// A missing UID key leaves provider_specified_uid null, and that null is passed to
			// connectDeviceBySSO as it is.
			try { provider_specified_uid = user.getString("UID"); } catch (GSKeyNotFoundException e) {}
		    // Only key names are logged, not their values.
		    for (String key : keys) {
    	    	Log.d("zlapp", "   --- " + key);
			}
			// Exchange info with SSO
			ZLSession session = ZLSession.getSession();
			// The outcome arrives through mRegistrationListener: completeRegistration on success,
			// registrationError on failure.
			session.connectDeviceBySSO("gigya", provider_specified_uid, null, mRegistrationListener);
			// The dialog appears after the request is issued; cancelling it calls
			// cancelAllRegistration.
			createLoadingDialog(R.string.zlcore_registering);
		}
		// Called when the login UI has been loaded
		@Override
		public void onLoad(Object context)
		{
			Log.d("zlapp", "Gigya onLoad");
		}
		// Called when the login UI is closed for any reason
		@Override
		public void onClose(boolean canceled, Object context)
		{
			Log.d("zlapp", "Gigya onClose: canceled? = " + canceled);
		}
		// Called if either showLoginUI() or login() fail
		@Override
		public void onError(int errorCode, String errorMessage, String trace,
				Object context)
		{
			Log.d("zlapp", "Gigya onError: " + errorCode + ", "
					+ errorMessage);
		}
	};
	
    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        setContentView(R.layout.signin_register_layout);

		mSession = ZLSession.getSession();

		// Set up for getting in
		mSigninMode = true;
		
		// Gigya SSO button
		mSSOButton = (Button) findViewById(R.id.do_gigya_button);
		mSSOButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Pass in our array of supported providers to include only those
				GSObject params = new GSObject();
				// The comma-separated SSO_LIST limits the login UI to these providers.
				params.put("enabledProviders", SSO_LIST);
				params.put("captionText", "Use your Social Network to Access ZipList:");

            	// Show the Login UI.
            	ZipList.gsAPI.showLoginUI(params, mGigyaLoginListener, null);
			}
		});
		
        mSigninBlurb = (TextView) this.findViewById(R.id.signin_blurb);
        mSigninLabel = (TextView) this.findViewById(R.id.signin_label);
        mRegisterLabel = (TextView) this.findViewById(R.id.register_label);

        // Email/name and password fields.
        mUsername = (EditText) this.findViewById(R.id.signin_email_address);

        mPassword = (EditText) this.findViewById(R.id.signin_password);
        mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            	// Only the keyboard's Go action starts a login, and it calls loginUser in either
            	// mode. Returning false for any other action leaves it to default handling.
            	if (actionId == EditorInfo.IME_ACTION_GO) {
		            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		            imm.hideSoftInputFromWindow(mPassword.getWindowToken(), 0);

		            // Attempt login
		            loginUser();
		            return true;
            	} 
            	return false;
            }
        });
        
        // Signin mode buttons
        mSigninLoginButton = (Button) this.findViewById(R.id.signin_login_button);
        mSigninLoginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loginUser();
		}});

        mGotoCreateButton = (Button) this.findViewById(R.id.signin_goto_create_button);
        mGotoCreateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleSigninMode();
		}});
        
        // Register mode buttons
        mSigninRegisterButton = (Button) this.findViewById(R.id.signin_register_button);
        mSigninRegisterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				registerUser();
			}
		});

        mGotoLoginButton = (Button) this.findViewById(R.id.signin_goto_signin_button);
        mGotoLoginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleSigninMode();
		}});

		// Set up the view to be in the right state
		setSigninMode(true);
	}
    
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// Activity life cycle --------------------------------------------------------------------------------------------------------------------------------------------------------

	// The onPause() method is always called when this activity exits. 
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the registerSyncListener call made in completeRegistration. Kept until here, so a
		// sync that ends while the screen is paused still finishes it.
		mSession.removeSyncListener(this);
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// Login/register handlers ----------------------------------------------------------------------------------------------------------------------------------------------------

    private void toggleSigninMode() {
    	setSigninMode(!mSigninMode);
    }
    
    /**
     * Shows the views of mode val, only when val differs from the current mode. onCreate sets
     * mSigninMode to true before calling this with true, so the first call changes nothing and the
     * layout's initial visibility stands.
     */
    private void setSigninMode(boolean val) {
    	if (val != mSigninMode) {
	    	if (val) {
	    		mSigninBlurb.setVisibility(View.VISIBLE);
	    		mSigninLabel.setVisibility(View.VISIBLE);
	    		mRegisterLabel.setVisibility(View.GONE);
	    		
	    		mSSOButton.setVisibility(View.VISIBLE);
	    		mSigninLoginButton.setVisibility(View.VISIBLE);
	    		mGotoCreateButton.setVisibility(View.VISIBLE);

	    		mSigninRegisterButton.setVisibility(View.GONE);
	    		mGotoLoginButton.setVisibility(View.GONE);
	    	}
	    	else {
	    		mSigninBlurb.setVisibility(View.GONE);
	    		mSigninLabel.setVisibility(View.GONE);
	    		mRegisterLabel.setVisibility(View.VISIBLE);
	    		
	    		mSSOButton.setVisibility(View.GONE);
	    		mSigninLoginButton.setVisibility(View.GONE);
	    		mGotoCreateButton.setVisibility(View.GONE);

	    		mSigninRegisterButton.setVisibility(View.VISIBLE);
	    		mGotoLoginButton.setVisibility(View.VISIBLE);
	    	}
    	}
    	
    	mSigninMode = val;
    }
    
	/**
	 * Called by both listeners on success. If the session now reports a registered user, this
	 * activity is registered for the sync callback, a sync is forced and the open dialog is
	 * relabelled. Otherwise the dialog is closed and an error toast leaves the user on this screen
	 * to retry.
	 */
	private void completeRegistration()
	{
    	int sync_message = R.string.zlcore_sync_message;

		if (mSession.isUserRegistered())
		{
			// Do the sync
			Log.d(TAG, "completeRegistration - sync");
			mSession.registerSyncListener(this);
			mSession.forceSync();
			mLoadingDialog.setMessage(getString(sync_message));
		} else 	{
			// Something's broken
			mLoadingDialog.dismiss();
			Log.d(TAG, "completeRegistration - OOPS");
			makeToast(R.string.zlcore_registration_error);
		}
	}

  	/**
  	 * status is ignored; the toast joins the resource text and msg (see makeToast below).
  	 */
  	private void registrationError(int status, String msg)
    {
        if (mLoadingDialog != null) {
        	mLoadingDialog.dismiss();
        }

        makeToast(R.string.zlcore_registration_error, msg);
   }

  	
    /**
     * Used by the Gigya SSO path. mLoginListener below has identical callbacks and serves both
     * email login and email registration.
     */
    private final ZLSession.OnRegistrationListener mRegistrationListener = new ZLSession.OnRegistrationListener()
    {
        public void onRegistrationComplete(int status, TreeMap<String, String> params)
        {
 			completeRegistration();
       }

       public void onRegistrationError(int status, String msg) {
    	   registrationError(status, msg);
       }
    };
    private final ZLSession.OnRegistrationListener mLoginListener = new ZLSession.OnRegistrationListener()
    {
        public void onRegistrationComplete(int status, TreeMap<String, String> params)
        {
        	completeRegistration();
       }

       public void onRegistrationError(int status, String msg) {
    	   registrationError(status, msg);
       }
    };

	// Create our (only) loading feedback dialog
    private void createLoadingDialog(int resourceID)
    {
        // The first call builds an indeterminate, cancelable dialog; later calls only change its
        // message and show it again, so one instance serves every step.
        if(mLoadingDialog == null) {
            mLoadingDialog = ProgressDialog.show(this, "", getString(resourceID), true, true, new DialogInterface.OnCancelListener() {
                // User canceled
                public void onCancel(DialogInterface dialog) {
                    // A back press cancels the dialog; this closes it and drops all pending
                    // registration work in the session.
                    dialog.dismiss();
                    mSession.cancelAllRegistration();
                }
            });
        } else {
            mLoadingDialog.setMessage(getString(resourceID));
            mLoadingDialog.show();
        }
    }

	/**
	 * Called by the session once the sync started in completeRegistration ends; it reports
	 * RESULT_OK to the caller and closes the screen.
	 */
	@Override
	public void syncCompleted() {
        mLoadingDialog.dismiss();
		setResult(RESULT_OK);
		finish();
	}

	
    //-------------------------------------------------------------------------
    // Login/registration ===============================================================================================================================
    private void cancel()
    {
        // Drops pending session requests before reporting RESULT_CANCELED.
        mSession.cancelAllRegistration();
        setResult(RESULT_CANCELED);
        finish();
    }
    
    private void makeToast(int stringResource)
    {
        Toast t = Toast.makeText(this, stringResource, Toast.LENGTH_SHORT);
        t.show();
    }
    private void makeToast(String error_msg)
    {
        Toast t = Toast.makeText(this, error_msg, Toast.LENGTH_LONG);
        t.show();
    }
    private void makeToast(int string_resource, String error_msg)
    {
    	// For resource text "Error" and msg "timeout", the toast reads "Error -- timeout" and uses
    	// the long duration.
    	String res_msg = getString(string_resource);
    	String toastmsg = res_msg + " -- " + error_msg;
        Toast t = Toast.makeText(this, toastmsg, Toast.LENGTH_LONG);
        t.show();
    }
    
    /**
     * Holds the trimmed credentials between loginUser or registerUser and the completion step, so
     * the confirmation dialog's OK button can continue with the same values.
     */
    private String mScrubbedLoginEmail = "";
    private String mScrubbedLoginPassword = "";

    private void loginUser() {
        String email = mUsername.getText().toString();
        String password = mPassword.getText().toString();
        if ( email == null)    email = "";
        if ( password == null) password = "";
         
        // Trim whitespace around the entered email/username and password
        email = email.trim();
        password = password.trim();

        // Save for completion
        mScrubbedLoginEmail = email;
        mScrubbedLoginPassword = password;

        // Validate that we have a network connection so we can actually sync.
        if (!NetworkHelper.isNetworkAvailable(this)) {
            makeToast(R.string.network_not_available);
            return;
        }

        // Validate email/username and password
        if ( email.length() == 0 ) {
        makeToast(R.string.zlcore_toast_email);
            return;
        }
        if ( password.length() == 0 ) {
            makeToast(R.string.zlcore_toast_password);
            return;
        }
        
        // Use the correct disambiguating Dialog
        if (mSession.wasDeviceRegistered()) {
            showDialog(DIALOG_LOGIN_DISAMBIGUATE);
            return;
        }

        completeLogin();
    }
    
    /**
     * Sends the saved credentials to the session with mLoginListener, then shows or relabels the
     * loading dialog.
     */
    private void completeLogin() {
        // Log in normally
        mSession.loginUser(mScrubbedLoginEmail, mScrubbedLoginPassword, mLoginListener);
        createLoadingDialog(R.string.zlcore_logging_in);
    }
    

    /**
     * Repeats loginUser's trimming and checks, but goes through the registration dialog and
     * completeRegister.
     */
    private void registerUser() {
        String email = mUsername.getText().toString();
        String password = mPassword.getText().toString();
        if ( email == null)    email = "";
        if ( password == null) password = "";
         
        // Trim whitespace around the entered email/username and password
        email = email.trim();
        password = password.trim();

        // Save for completion
        mScrubbedLoginEmail = email;
        mScrubbedLoginPassword = password;

        // Validate that we have a network connection so we can actually sync.
        if (!NetworkHelper.isNetworkAvailable(this)) {
            makeToast(R.string.network_not_available);
            return;
        }
        
        // Validate email/username and password
        if ( email.length() == 0 ) {
        	makeToast(R.string.zlcore_toast_email);
            return;
        }
        if ( password.length() == 0 ) {
            makeToast(R.string.zlcore_toast_password);
            return;
        }
        
        // Use the correct disambiguating Dialog
        if (mSession.wasDeviceRegistered()) {
            showDialog(DIALOG_REGISTER_DISAMBIGUATE);
            return;
        }

        completeRegister();
    }
    
    /**
     * Registration also reports through mLoginListener, so success goes to completeRegistration;
     * the dialog shows the logging-in message.
     */
    private void completeRegister() {
        // Register normally
        mSession.registerUser(mScrubbedLoginEmail, mScrubbedLoginPassword, mLoginListener);
        createLoadingDialog(R.string.zlcore_logging_in);
    }
    
    
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		// showDialog keeps each created dialog by ID, so each builder below runs at most once per
		// activity instance and returns null for unknown IDs.
		switch (id) {
		case DIALOG_REGISTER_DISAMBIGUATE:
			dialog = createRegistrationDisambiguateDialog();
			break;
		case DIALOG_LOGIN_DISAMBIGUATE:
			dialog = createLoginDisambiguateDialog();
			break;
		default:
			dialog = null;
			break;
		}

		return dialog;
	}

	private Dialog createLoginDisambiguateDialog() {
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle(R.string.zlcore_registration_dialog_replace_info_title);
		ab.setMessage(R.string.zlcore_registration_dialog_replace_info_message);
		// OK continues with the values saved in loginUser. The empty Cancel listener just closes
		// the dialog and leaves the fields as they were.
		ab.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				completeLogin();
			}
		});
		ab.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		return ab.create();
	}

	private Dialog createRegistrationDisambiguateDialog() {
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle(R.string.zlcore_registration_dialog_replace_info_title);
		ab.setMessage(R.string.zlcore_registration_dialog_replace_info_message);
		// OK continues with the values saved in registerUser; Cancel only closes the dialog.
		ab.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				completeRegister();
			}
		});
		ab.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		return ab.create();
	}

}
