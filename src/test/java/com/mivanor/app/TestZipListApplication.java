package com.mivanor.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.mivanor.zlcore.ZLSession;

import java.io.IOException;

import server.ApiServer;

/**
 * The host's part (robolectric.properties names it): the package gets a signing certificate, as
 * on a device; the API stand-in runs on a free port and the debug-server setting points at it;
 * each test opens a fresh session.
 */
public class TestZipListApplication extends ZipListApplication {

    private static ApiServer sServer;

    public static synchronized ApiServer server() {
        if (sServer == null) {
            try {
                sServer = ApiServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return sServer;
    }

    @Override
    public void onCreate() {
        PackageInfo info = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
        info.signatures = new Signature[] { new Signature("30820122") };
        getSharedPreferences(Preferences.PREFERENCES, MODE_PRIVATE).edit()
            .putBoolean(Preferences.PREFERENCE_USE_DEBUG_SERVER, true)
            .putString(Preferences.PREFERENCE_DEBUG_SERVER, server().baseUri())
            .commit();
        ZLSession.closeSession();
        super.onCreate();
    }
}
