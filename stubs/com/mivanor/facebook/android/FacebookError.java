// Stand-in for the Facebook client's com.mivanor.facebook.android.FacebookError (no source or jar):
// an error the service reports; the stand-in reports none.
package com.mivanor.facebook.android;

public class FacebookError extends Exception {
    public FacebookError(String message) {
        super(message);
    }
}
