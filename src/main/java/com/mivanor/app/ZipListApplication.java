/*
 * When the process starts, sets the ZLSession server choice from saved preferences, then opens the
 * session and starts metrics.
 */
package com.mivanor.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.mivanor.zlcore.ZLSession;

/**
 * Opens the shared session once per process, before any screen: shortcuts open
 * ItemAdditionActivity without the launcher.
 */
public class ZipListApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Read here once per process, from the same file the settings screen writes.
        SharedPreferences prefs = getSharedPreferences(Preferences.PREFERENCES, MODE_PRIVATE);
        ZLSession.setUseDebugServer(prefs.getBoolean(Preferences.PREFERENCE_USE_DEBUG_SERVER, false));
        // If the preferences are absent, these calls get false and null.
        ZLSession.setDebugServer(prefs.getString(Preferences.PREFERENCE_DEBUG_SERVER, null));
        ZLSession.initSession(this, getString(R.string.partner_name), getString(R.string.partner_key));
        ZipListMetricsProvider.getInstance().start(this);
    }
}
