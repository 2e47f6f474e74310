/*
 * Implements MetricsProvider by writing every call to the log under the ZipListMetrics tag.
 * Nothing is stored or sent, and the only state is the singleton, so calls behave the same in any
 * order.
 */
package com.mivanor.app;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service behind the comscore_* strings, which this app leaves out:
 * each view and event goes to the log, before start() too.
 */
public class ZipListMetricsProvider implements MetricsProvider {

    private static final String TAG = "ZipListMetrics";
    private static ZipListMetricsProvider sInstance;

    /**
     * Synchronized so that threads racing on first use still share one instance.
     */
    public static synchronized ZipListMetricsProvider getInstance() {
        if (sInstance == null) {
            sInstance = new ZipListMetricsProvider();
        }
        return sInstance;
    }

    public void view(String virtualViewPath) {
        Log.i(TAG, "view " + virtualViewPath);
    }

    public void captureEvent(String category, String eventAction, String location, int value) {
        Log.i(TAG, "event " + category + " " + eventAction + " " + location + " " + value);
    }

    public void start(Context c) {
        // c must be non-null, since its resources supply the logged name.
        Log.i(TAG, "start " + c.getString(R.string.comscore_appname));
    }

    public void stop() {
        Log.i(TAG, "stop");
    }

    public void sync() {
        Log.i(TAG, "sync");
    }
}
