/*
 * Robolectric test helpers. await runs the main looper until a condition holds. The screen helpers
 * read, type, tap and pick menu items by id or title. The session helpers register accounts, wait
 * for a sync and rebuild app state as a fresh device. Every wait gives up after 15 seconds of real
 * time with an AssertionError naming what it waited for.
 */
package com.mivanor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.mivanor.zlcore.ZLSession;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tests' shared steps: waiting on the API stand-in, working a screen, and the app on a second device.
 */
public final class Devices {

    private Devices() {
    }

    /** Runs the main looper until done holds; the requests run on AsyncTask threads. */
    public static void await(String what, BooleanSupplier done) {
        await(what, Duration.ZERO, done);
    }

    /** The same, the looper's clock moving on by step each round, so that delayed posts come due. */
    public static void await(String what, Duration step, BooleanSupplier done) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // A wall-clock deadline and not looper time, since the work finishes on real background
        // threads.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // A zero step runs only the tasks already due; a positive step moves the looper clock
            // on first.
            if (step.isZero()) {
                main.idle();
            } else {
                main.idleFor(step);
            }
            try {
                // Gives the background threads real time to post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last pass runs anything the finishing work posted.
        main.idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Picks the options-menu item with the title, as the menu key shows it, if it is enabled; returns it. */
    public static MenuItem menu(Activity a, int title) {
        RoboMenu m = new RoboMenu(a);
        // Both calls follow the framework's order, so titles changed in onPrepareOptionsMenu, such
        // as the sign-in toggle, are matched.
        a.onCreateOptionsMenu(m);
        a.onPrepareOptionsMenu(m);
        for (int i = 0; i < m.size(); i++) {
            MenuItem item = m.getItem(i);
            if (item.getTitle().toString().equals(a.getString(title))) {
                // A disabled item is returned without being selected, so a test can check that it
                // stayed off.
                if (item.isEnabled()) {
                    a.onOptionsItemSelected(item);
                }
                return item;
            }
        }
        throw new AssertionError("no menu item " + a.getString(title));
    }

    /** Lets the sync running now, or else a forced one, finish. */
    public static void settle() {
        final boolean[] done = { false };
        // An array cell, because the lambda can only capture effectively final locals.
        ZLSession.SyncListenerCallback listener = () -> done[0] = true;
        ZLSession session = ZLSession.getSession();
        // Registered before forceSync so that the completion cannot be missed.
        session.registerSyncListener(listener);
        session.forceSync();
        // If this wait times out, the listener stays registered.
        await("sync", () -> done[0]);
        session.removeSyncListener(listener);
    }

    /** An account made on this device through the session alone, with no screen. */
    public static void register(String email, String password) {
        ZLSession session = ZLSession.getSession();
        // Null as the third argument; completion is judged by isUserRegistered alone.
        session.registerUser(email, password, null);
        await("registration", session::isUserRegistered);
    }

    /**
     * The same app on another device: the session's own reset empties the sync DB, then the
     * session closes and the registration store (with the device id) and saved lists go.
     */
    public static ZLSession newDevice() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The order matters: reset while the session is still open, close it, and clear both
        // preference files before initSession reads them.
        ZLSession.getSession().reset(ctx);
        ZLSession.closeSession();
        ctx.getSharedPreferences("com.mivanor.zlcore.registration", Context.MODE_PRIVATE).edit().clear().commit();
        ctx.getSharedPreferences("com.mivanor.zlcore.lists", Context.MODE_PRIVATE).edit().clear().commit();
        return ZLSession.initSession(ctx, ctx.getString(R.string.partner_name), ctx.getString(R.string.partner_key));
    }
}
