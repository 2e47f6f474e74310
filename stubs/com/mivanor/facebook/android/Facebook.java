// Stand-in for the Facebook client's com.mivanor.facebook.android.Facebook (no source or jar):
// signs no one in; authorize answers as after a person signed in, with a token it makes.
package com.mivanor.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.util.UUID;

public class Facebook {
    /** A made-up token lasts this long, as a long-lived one would. */
    private static final long EXPIRES_IN_SECONDS = 60L * 24 * 60 * 60;

    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError error);

        void onError(DialogError error);

        void onCancel();
    }

    private final String appId;
    private String accessToken;
    private long accessExpires;

    public Facebook(String appId) {
        this.appId = appId;
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < accessExpires;
    }

    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        authorize(activity, permissions, 0, listener);
    }

    /** Answers later on the main thread, as the dialog would once the person had signed in. */
    public void authorize(Activity activity, String[] permissions, int activityCode,
            final DialogListener listener) {
        accessToken = "standin-" + appId + "-" + UUID.randomUUID();
        accessExpires = System.currentTimeMillis() + EXPIRES_IN_SECONDS * 1000;
        final Bundle values = new Bundle();
        values.putString("access_token", accessToken);
        values.putString("expires_in", String.valueOf(EXPIRES_IN_SECONDS));
        new Handler(activity.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    /** No sign-in activity is started, so there is no result to finish. */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getAccessExpires() {
        return accessExpires;
    }

    public void logout(Context context) {
        accessToken = null;
        accessExpires = 0;
    }
}
