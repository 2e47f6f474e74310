// Stand-in for the social sign-in SDK's com.gigya.socialize.android.event.GSLoginUIListener (no
// served jar): what the login UI tells its caller.
package com.gigya.socialize.android.event;

import com.gigya.socialize.GSObject;

public interface GSLoginUIListener {
    void onLogin(String provider, GSObject user, Object context);

    void onLoad(Object context);

    void onClose(boolean canceled, Object context);

    void onError(int errorCode, String errorMessage, String trace, Object context);
}
