/*
 * Runs the sign-in screen, which either registers a new account or logs in with email and password
 * or through Facebook, all via the shared ZLSession. Email requests go to ZLSession with listener
 * callbacks. A Facebook login authorizes through the Facebook object, and SessionEvents hands the
 * result to FbSessionListener, which then connects the device by SSO using the same login
 * listener. When a device was registered before, a confirmation dialog comes first, and the chosen
 * path is remembered across it. Once the session reports a registered user, the activity registers
 * itself as sync listener, forces a sync and finishes with RESULT_OK in syncCompleted; a single
 * reusable ProgressDialog shows progress, and cancelling it cancels every pending registration.
 */
package com.mivanor.zlcore;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanor.facebook.android.DialogError;
import com.mivanor.facebook.android.Facebook;
import com.mivanor.facebook.android.FacebookError;
import com.mivanor.zlcore.facebook.SessionEvents;

import java.util.TreeMap;

/**
 * Implements SyncListenerCallback so the sync forced after login can close this screen.
 */
public class RegistrationActivity extends Activity implements ZLSession.SyncListenerCallback {
    private static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
    private static final String FACEBOOK_APP_ID_TEST = "YOUR_FACEBOOK_TEST_APP_ID";
    /**
     * Built in onCreate with the release or test app ID, chosen by isReleaseBuild.
     */
    private Facebook mFacebook;
    
    /**
     * IDs passed to showDialog and matched in onCreateDialog.
     */
    private final static int DIALOG_LOGIN_DISAMBIGUATE = 219811841;
    private final static int DIALOG_REGISTRATION_DISAMBIGUATE = 219811842;
    
    private Button mLoginButton;
    private EditText mEmailView;
    private TextView mConfirmEmailHeader;
    private EditText mConfirmEmailView;
    private TextView mPasswordHeader;
    private EditText mPassword;
    
    /**
     * False until the first Register tap, which only reveals the confirm-email fields; nothing in
     * this class sets it back to false, so later taps submit.
     */
    private boolean registerState = false; 
    private ZLSession mSession;
    
    /**
     * Remembers which login path was chosen so that completeLogin, which may run later from the
     * confirmation dialog's OK button, takes no argument.
     */
    private LoginAs mAttemptedLoginAsValue;
    
    private Button mRegisterButton;
    private Button mFacebookLoginButton;
    /**
     * Registered with SessionEvents in onCreate and removed in onDestroy.
     */
    private final FbSessionListener mFbSessionListener = new FbSessionListener();
    private Button mCancelButton;
    
    // Registration request callback
    private final ZLSession.OnRegistrationListener mRegisterCallback = new ZLSession.OnRegistrationListener() {
       
        // A complete callback alone does not close the screen: completeRegistration first checks
        // isUserRegistered before syncing.
        @Override
        public void onRegistrationComplete(int status,
                TreeMap<String, String> data) {
            Log.d("RegistrationActivity -- ","onRegistrationComplete()");
            completeRegistration();
            
        }
        
        @Override
        public void onRegistrationError(int status, String msg) {
            Log.d("RegistrationActivity -- ","onRegistrationError() msg = "+msg);
            registrationError(msg);
        }
    };
    
    // Login request callback
    private final ZLSession.OnRegistrationListener mLoginListener = new ZLSession.OnRegistrationListener() {
        
        // Handles login the same way as registration; this listener also receives the Facebook SSO
        // result.
        @Override
        public void onRegistrationError(int status, String msg) {
            registrationError(msg);
        }
        
        @Override
        public void onRegistrationComplete(int status,
                TreeMap<String, String> data) {
            completeRegistration();
        }
    };
    
    private enum LoginAs {
        ZIPLIST,
        FACEBOOK
    };
    
    /**
     * Null until the first createLoadingDialog call, then reused for every later request and the
     * sync message.
     */
    private ProgressDialog mLoadingDialog = null;
    
    @Override
    public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Must come before setContentView, or Android rejects the window feature request.
      requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
      setContentView(R.layout.zlcore_registration_layout);
      
      mSession = ZLSession.getSession();
      
      if (mSession.isReleaseBuild())
          mFacebook = new Facebook(FACEBOOK_APP_ID);
      else
          mFacebook = new Facebook(FACEBOOK_APP_ID_TEST);
      
      mEmailView = (EditText) findViewById(R.id.zlcore_email_input);
      
      mConfirmEmailHeader = (TextView) findViewById(R.id.zlcore_confirm_email_header);
      mConfirmEmailView = (EditText) findViewById(R.id.zlcore_confirm_email_input);
      
      mPasswordHeader = (TextView) findViewById(R.id.zlcore_password_header);
      mPassword = (EditText) findViewById(R.id.zlcore_password_input);
      
      mRegisterButton = (Button) findViewById(R.id.zlcore_registration_button);
      mRegisterButton.setOnClickListener( new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            register();
        }
      });
      
      mLoginButton = (Button) findViewById(R.id.zlcore_login_button);
      mLoginButton.setOnClickListener( new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            login(LoginAs.ZIPLIST);
        }
      });
      
      mFacebookLoginButton = (Button) findViewById(R.id.zlcore_fblogin_button);
      mFacebookLoginButton.setOnClickListener( new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            login(LoginAs.FACEBOOK);
        }
      });
      
      // Lets the result of Facebook authorization, which SessionEvents reports, reach
      // FbSessionListener.
      SessionEvents.addAuthListener(mFbSessionListener);
      SessionEvents.addLogoutListener(mFbSessionListener);
      
      mCancelButton = (Button) findViewById(R.id.zlcore_cancel_button);
      mCancelButton.setOnClickListener( new View.OnClickListener() {  
        @Override
        public void onClick(View v) {
            cancel();
        }
      });
    }
    
    @Override
    public void onDestroy() {
        // Stops sync callbacks before the activity is gone; a valid Facebook session is logged
        // out, and any failure there is ignored.
        mSession.removeSyncListener(this);
        
        if (mFacebook.isSessionValid()) {
            try {
                mFacebook.logout(this);
            } catch (Exception ex) {
                // Ignore and let the Activity die
            }
        }
        
        // Removes the listeners from the static SessionEvents lists so they no longer refer to
        // this finished activity.
        SessionEvents.removeAuthListener(mFbSessionListener);
        SessionEvents.removeLogoutListener(mFbSessionListener);
        super.onDestroy();
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result on so the Facebook authorization started in completeLogin can finish.
        mFacebook.authorizeCallback(requestCode, resultCode, data);
    }

    @Override
    protected Dialog onCreateDialog(final int id) {
        // Stays null for an unknown id.
        Dialog dialog = null;
                
        switch (id) {
        case DIALOG_LOGIN_DISAMBIGUATE:
            dialog = createLoginDisambiguateDialog();
            break;
            
        case DIALOG_REGISTRATION_DISAMBIGUATE:
            dialog = createRegistrationDisambiguateDialog();
            break;
        default:
            break;
        }        
        
        return dialog;
    }
    
    /**
     * OK continues the login stored in mAttemptedLoginAsValue; Cancel only closes the dialog, so
     * no request is sent.
     */
    private Dialog createLoginDisambiguateDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        
        ab.setTitle(R.string.zlcore_registration_dialog_replace_info_title);
        ab.setMessage(R.string.zlcore_registration_dialog_replace_info_message);
        
        ab.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener () {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                completeLogin();
            }
        });
        
        ab.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {  
                // Do nothing, just dismiss
            } });
        
        return ab.create();
    }
    
    /**
     * Same title and message as the login dialog, but OK continues with completeRegister.
     */
    private Dialog createRegistrationDisambiguateDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        
        ab.setTitle(R.string.zlcore_registration_dialog_replace_info_title);
        ab.setMessage(R.string.zlcore_registration_dialog_replace_info_message);
        
        ab.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener () {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                completeRegister();
            }
        });
        
        ab.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {  
                // Do nothing, just dismiss
            } });
        
        return ab.create();
    }
    
    // Bring up the register input fields then attempt to register
    private void register() {
        // The first tap hides both login buttons so only registration remains on screen.
        if (!registerState) {
            mConfirmEmailHeader.setVisibility(View.VISIBLE);
            mConfirmEmailView.setVisibility(View.VISIBLE);
            mLoginButton.setVisibility(View.GONE);
            mFacebookLoginButton.setVisibility(View.GONE);
            registerState = true;
        }
        else
        {            
            String email = mEmailView.getText().toString();
            String confirmEmail = mConfirmEmailView.getText().toString();
            
            if (email == null) {
                email = "";
            }
            else {
                email = email.trim();
            }
            
            if (confirmEmail == null) {
                confirmEmail = "";
            }
            else {
                confirmEmail = confirmEmail.trim();
            }
            
            if (email.length() == 0 || confirmEmail.length() == 0) {                
                makeToast(R.string.zlcore_toast_email);
            }
            else if ( !validateEmail( email, confirmEmail ) ) {
                makeToast(R.string.zlcore_toast_confirm_email);
            } 
            else if ( !NetworkHelper.isNetworkAvailable(RegistrationActivity.this) ) {
                makeToast(R.string.zlcore_network_not_available);
            }
            else          
            {            
                attemptRegister();                
            }
        }
    }
    
    /**
     * Sends no request until the user agrees when the device was registered before.
     */
    private void attemptRegister() {
        // Warn user about losing data previously registered on the device
        if (mSession.wasDeviceRegistered())
        {
            showDialog(DIALOG_REGISTRATION_DISAMBIGUATE);
        } else {
            completeRegister();
        }
    }
    
    // Attempts a new registration
    private void completeRegister() {
        // Reads the fields again because the confirmation dialog may come between validation and
        // this call; the password is trimmed but not checked for emptiness here.
        String email = mEmailView.getText().toString();
        String password = mPassword.getText().toString();
        
        if (email == null) {
            email = "";
        }
        
        if (password == null) {
            password = "";
        }
        
        email = email.trim();
        password = password.trim();
        Log.d("RegistrationActivity","completeRegister() call registerUser()");
        Log.d("RegistrationActivity"," -- email = "+email);
        
        
        // The request is sent before the spinner is shown; its outcome arrives through
        // mRegisterCallback.
        mSession.registerUser(email, password, mRegisterCallback);
        createLoadingDialog(R.string.zlcore_registering);
    }
    
    // Callback for facebook after we make a request for login information
    private final class LoginDialogListener implements Facebook.DialogListener {
        /**
         * Turns Facebook dialog outcomes into SessionEvents calls, where FbSessionListener is
         * registered; a user cancel is reported as the error "Action Canceled" and ends up in a
         * toast.
         */
        public void onComplete(Bundle values) {
            SessionEvents.onLoginSuccess();     
        }                     

        public void onFacebookError(FacebookError error) {
            SessionEvents.onLoginError(error.getMessage());
        }
        
        public void onError(DialogError error) {
            SessionEvents.onLoginError(error.getMessage());
        }
        
        public void onCancel() {
            SessionEvents.onLoginError("Action Canceled");
        }
    }

    private void login(LoginAs login_as) {
        // The network check comes first for both paths, so offline taps only toast.
        if ( !NetworkHelper.isNetworkAvailable(RegistrationActivity.this) ) {
            makeToast(R.string.zlcore_network_not_available);
        }
        else if ( login_as == LoginAs.ZIPLIST ) {
            String email = mEmailView.getText().toString();
            String password = mPassword.getText().toString();
            
            if (email == null || password == null) {
                return;
            }
                
            // The email is trimmed for this check, but the password length is checked as typed,
            // while completeLogin trims both.
            if (email.trim().length() == 0) {
                makeToast(R.string.zlcore_toast_email);
            } else if (password.length() == 0) {
                makeToast(R.string.zlcore_toast_password);
            } else {
                attemptLogin(login_as);
            }
        }
        else if ( login_as == LoginAs.FACEBOOK ) {
            attemptLogin(login_as);
        } 
        else {
            Log.e("Registration Activity", "Unhandled LoginAs value: " + login_as);
        }
    }
    
    private void attemptLogin( LoginAs login_as ) {
        // Stored before any dialog appears, since the dialog's OK handler calls completeLogin with
        // no argument.
        mAttemptedLoginAsValue = login_as;
        
        if (mSession.wasDeviceRegistered())
        {
            showDialog(DIALOG_LOGIN_DISAMBIGUATE);
        } else {
            completeLogin();
        }
    }
    
    private void completeLogin() {
        if (mAttemptedLoginAsValue == LoginAs.ZIPLIST) {            
            String email = mEmailView.getText().toString();
            String password = mPassword.getText().toString();
            mSession.loginUser(email.trim(), password.trim(), mLoginListener);
            
            createLoadingDialog(R.string.zlcore_logging_in);
        } else if (mAttemptedLoginAsValue == LoginAs.FACEBOOK) {
            // Only the "email" permission is requested.
            String [] permissions = new String[1];
            permissions[0] = "email";
            
            // Release builds of this flavor use the default authorize call; other builds pass -1
            // as the extra argument.
            if (mSession.isZipListBuild() && mSession.isReleaseBuild())
                mFacebook.authorize(this, permissions, new LoginDialogListener());
            else
                mFacebook.authorize(this, permissions, -1, new LoginDialogListener());
           
        }
    }
   
    private void completeRegistration() {
        // Registers the sync listener before forceSync so the completion callback is not missed;
        // the spinner stays up with the sync message until syncCompleted dismisses it.
        if ( mSession.isUserRegistered() ) {
            mSession.registerSyncListener(this);
            mSession.forceSync();
            mLoadingDialog.setMessage(getString(R.string.zlcore_sync_message));            
        } else {
            mLoadingDialog.dismiss();
            makeToast(R.string.zlcore_registration_error);
        }
    }
    
    /**
     * Tolerates a null dialog, since a Facebook auth failure can arrive before any spinner was
     * shown.
     */
    private void registrationError(String msg) {        
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
        
        // Shows the resource text and the message joined by " -- ", e.g. "<registration error
        // text> -- Action Canceled".
        makeToast(R.string.zlcore_registration_error, msg);
    }
    
    // Displays an indeterminate spinner for registration/login request
    private void createLoadingDialog(int resourceID) {
        // The first call creates an indeterminate dialog that can be cancelled; backing out of it
        // dismisses it and cancels every pending registration request. Later calls only change the
        // message and show it again.
        if (mLoadingDialog == null) {
            mLoadingDialog = ProgressDialog.show(this, "", getString(resourceID), true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        mSession.cancelAllRegistration();
                    }
                });
        } else {
           mLoadingDialog.setMessage(getString(resourceID));
           mLoadingDialog.show();
        }
    }
    
    // Cancel button handler
    private void cancel() {
        // Cancels pending requests before closing, so no callback arrives after finish.
        mSession.cancelAllRegistration();
        
        finish();       
    }
    
    private boolean validateEmail(String email, String confirm_email) {        
        return (email.compareTo(confirm_email) == 0 ? true : false);
    }
      
    // Helper methods
    
    private void makeToast( int stringResource ) {
        Toast t = Toast.makeText(this, stringResource, Toast.LENGTH_LONG);
        t.show();
    }
    
    private void makeToast(String error_msg) {
        Toast t = Toast.makeText(this, error_msg, Toast.LENGTH_LONG);
        t.show();
    }
    
    private void makeToast( int string_resource, String error_msg ) {
        String res_msg = getString(string_resource);
        
        // E.g. "Registration failed -- timeout" for a resource text "Registration failed" and a
        // message "timeout".
        String toastmsg = res_msg + " -- " + error_msg;
        
        Toast t = Toast.makeText(this, toastmsg, Toast.LENGTH_LONG);
        t.show();
    }
    
    @Override
    public void syncCompleted() {
        mLoadingDialog.dismiss();
        
        // RESULT_OK tells the calling activity that login or registration and the first sync both
        // finished.
        setResult(Activity.RESULT_OK);
        finish();
    }
    
    private class FbSessionListener implements
        SessionEvents.AuthListener, SessionEvents.LogoutListener {
 
        public void onAuthSucceed() {
            Log.d("RegistrationActivity","FBSessionListener.onAuthSucceed");
            Log.d("RegistrationActivity","FB access expires = "+mFacebook.getAccessExpires());
            
            // Sends the "facebook" provider with a null second argument and the current access
            // token; mLoginListener makes this path end in completeRegistration, like an email
            // login.
            mSession.connectDeviceBySSO("facebook", null, mFacebook.getAccessToken(), mLoginListener);
            createLoadingDialog(R.string.zlcore_logging_in);
        }
 
        public void onAuthFail(String error) {
            Log.d("RegistrationActivity","FBSessionListener.onAuthFail");
            registrationError(error);
        }
 
        /**
         * The logout callbacks only log, so a Facebook logout in onDestroy changes nothing on
         * screen.
         */
        public void onLogoutBegin() {
           Log.d("RegistrationActivity","FBSessionListener.onLogoutBegin");  
            
        }  
        public void onLogoutFinish() {
           Log.d("RegistrationActivity","FBSessionListener.onLogoutFinish");
        }  
    }
}
