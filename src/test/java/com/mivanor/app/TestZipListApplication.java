/*
 * Prepares each Robolectric run before the real application starts: onCreate first edits the
 * package info, the preferences, the network handler, the session and the cache, and only then
 * calls super.onCreate, so the app starts from that state. server() lazily starts one ApiServer
 * that every test in the JVM shares, and the debug-server preference holds its base URI.
 */
package com.mivanor.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.mivanor.zlcore.ZLSession;
import com.mivanor.zlcore.network.NetworkHandler;

import java.io.File;
import java.io.IOException;

import server.ApiServer;

/**
 * The host's part (robolectric.properties names it): the package gets a signing certificate, as
 * on a device; the API stand-in runs on a free port and the debug-server setting points at it;
 * each test opens a fresh session, as a new install would.
 */
public class TestZipListApplication extends ZipListApplication {

    private static ApiServer sServer;

    /**
     * Synchronized so that concurrent first calls start only one server. Port 0 lets the system
     * pick a free port, and a failed start becomes an unchecked IllegalStateException, so the
     * first caller fails at once.
     */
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
        // The shadow returns its stored PackageInfo, so setting signatures here changes what later
        // package-info lookups in this run see.
        PackageInfo info = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
        info.signatures = new Signature[] { new Signature("30820122") };
        // commit writes before it returns, unlike apply, so both values are stored by the time
        // super.onCreate runs.
        getSharedPreferences(Preferences.PREFERENCES, MODE_PRIVATE).edit()
            .putBoolean(Preferences.PREFERENCE_USE_DEBUG_SERVER, true)
            .putString(Preferences.PREFERENCE_DEBUG_SERVER, server().baseUri())
            .commit();
        // As in a new install: no request of an earlier test answers into this one, and what its
        // session saves on closing (the lists) is gone.
        NetworkHandler.getHandler().shutdown();
        ZLSession.closeSession();
        // Only top-level entries are removed, because File.delete does not remove a directory that
        // still holds files.
        for (File f : getCacheDir().listFiles()) {
            f.delete();
        }
        super.onCreate();
    }
}
