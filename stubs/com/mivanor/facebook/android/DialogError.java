// Stand-in for the Facebook client's com.mivanor.facebook.android.DialogError (no source or jar):
// an error of the sign-in dialog; the stand-in reports none.
package com.mivanor.facebook.android;

public class DialogError extends Exception {
    public DialogError(String message) {
        super(message);
    }
}
