// Stand-in for the social sign-in SDK's com.gigya.socialize.android.GSAPI (no served jar): shows no
// login UI and signs no one in; it answers as after a person signed in with the first provider.
package com.gigya.socialize.android;

import android.app.Activity;
import android.os.Handler;

import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.event.GSLoginUIListener;

public class GSAPI {
    private final Handler handler;

    /** The key names the site at the service; the stand-in has no use for it. */
    public GSAPI(String apiKey, Activity activity) {
        this.handler = new Handler(activity.getMainLooper());
    }

    /** Answers later on the main thread: loaded, signed in, closed (not canceled). */
    public void showLoginUI(GSObject params, final GSLoginUIListener listener, final Object context) {
        String provider = "facebook";
        try {
            provider = params.getString("enabledProviders").split(",")[0].trim();
        } catch (GSKeyNotFoundException e) {
            // Any provider will do.
        }
        final GSObject user = new GSObject();
        user.put("UID", "standin-" + provider + "-user");
        user.put("loginProvider", provider);
        final String loginProvider = provider;
        handler.post(new Runnable() {
            public void run() {
                listener.onLoad(context);
                listener.onLogin(loginProvider, user, context);
                listener.onClose(false, context);
            }
        });
    }
}
