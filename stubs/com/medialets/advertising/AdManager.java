// Stand-in for the ad network SDK's com.medialets.advertising.AdManager (no served jar): has no
// ads to sync, so start() reports a sync that starts and completes at once.
package com.medialets.advertising;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

public class AdManager {
    private static final AdManager instance = new AdManager();

    private WeakReference<Activity> currentActivity = new WeakReference<Activity>(null);

    public static AdManager getInstance() {
        return instance;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<Activity>(activity);
    }

    public void start(Context context) {
        for (String step : new String[] {"STARTED", "COMPLETE"}) {
            context.sendBroadcast(new Intent("com.medialets.advertising.ACTION_SYNC_" + step)
                    .setPackage(context.getPackageName()));
        }
    }

    public void stop(Context context) {
        currentActivity.clear();
    }

    // Nothing runs between syncs, so there is nothing to resume or pause.
    public void resume(Context context) {
    }

    public void pause(Context context) {
    }
}
