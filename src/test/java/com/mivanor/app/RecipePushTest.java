/*
 * Drives the recipe-of-the-day push from start to finish under Robolectric. push sends the
 * messaging RECEIVE broadcast and drains the main looper so the receiver runs. It then starts the
 * service the receiver queued, as C2DMReceiver. The main test sends two pushes, flipping the
 * receive_rotd preference between them, and checks that only the second posts a notification. It
 * replays that notification's content intent into ZipList and follows the Discovery tab until it
 * starts RecipeViewActivity.
 */
package com.mivanor.app;

import static com.mivanor.app.Devices.await;
import static com.mivanor.app.Devices.text;
import static com.mivanor.app.RecipesTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * ZipList's recipe tabs, and the recipe of the day's push: a RECEIVE broadcast, C2DMReceiver's
 * notification, and ZipList opened from it on the Discovery tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipePushTest {

    /** The broadcast as the messaging service sends it, through to C2DMReceiver's handling. */
    private static void push(Application app) {
        // setPackage keeps the broadcast inside this app; the alert extra is the text later
        // asserted on the notification.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
            .setPackage(app.getPackageName()).putExtra("alert", "Tomato Basil Pasta")
            .putExtra("cid", "/publisher_contents/rotd-current"));
        // Robolectric delivers the broadcast through the main looper, so idling runs the receiver
        // before its started service is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        // startCommand(0, 1) passes flags 0 and start id 1, running onStartCommand with the intent
        // the receiver sent.
        Robolectric.buildService(C2DMReceiver.class, service).create().startCommand(0, 1);
    }

    @Test
    public void pushOpensTheRecipeOfTheDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager nm =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        // "Receive recipe of the day" off: no notification.
        app.getSharedPreferences(Preferences.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean("com.mivanor.app.preferences.receive_rotd", false).commit();
        push(app);
        // An absence has no condition to await, so a fixed wait gives background work time to
        // finish, and the idle delivers anything it posted before the count is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, nm.size());

        app.getSharedPreferences(Preferences.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean("com.mivanor.app.preferences.receive_rotd", true).commit();
        push(app);
        await("the notification", () -> nm.size() == 1);
        Notification n = nm.getAllNotifications().get(0);
        assertEquals("Tomato Basil Pasta", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // getSavedIntent unwraps the PendingIntent, so ZipList starts exactly as a tap on the
        // notification would start it.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        ZipList zipList = start(ZipList.class, open);
        assertEquals(app.getString(R.string.activity_discovery), zipList.getTabHost().getCurrentTabTag());

        // The Discovery tab's activity, started by the tab with the push's extras, fetches the
        // recipe of the day when it resumes and opens it.
        await("the recipe of the day", () -> shadowOf(app).peekNextStartedActivity() != null);
        // peek above only looked at the intent; this call takes it off the queue.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(RecipeViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("Tomato Basil Pasta", text(start(RecipeViewActivity.class, view), R.id.recipe_title));
    }

    @Test
    public void zipListHasTheRecipeTabs() {
        ZipList zipList = start(ZipList.class, null);
        TabHost tabs = zipList.getTabHost();
        // screens and tags are parallel arrays: the tab tagged tags[i] must show an activity of
        // class screens[i].
        Class<?>[] screens = { DiscoveryActivity.class, RecipeBoxActivity.class, RecipeSearchActivity.class };
        int[] tags = { R.string.activity_discovery, R.string.activity_recipe_box, R.string.activity_recipe_search };
        for (int i = 0; i < tags.length; i++) {
            tabs.setCurrentTabByTag(RuntimeEnvironment.getApplication().getString(tags[i]));
            assertEquals(screens[i], zipList.getCurrentActivity().getClass());
            // A positive width shows that setup() laid out the tab indicator, not just added it.
            assertTrue(tabs.getCurrentTabView().getWidth() > 0);
        }
    }
}
