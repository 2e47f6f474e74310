package com.mivanor.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.mivanor.zlcore.ZLSession;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * For the account tests: waiting on the API stand-in, and the app on a second device.
 */
public final class Devices {

    private Devices() {
    }

    /** Runs the main looper until done holds; the requests run on AsyncTask threads. */
    public static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the sync running now, or else a forced one, finish. */
    public static void settle() {
        final boolean[] done = { false };
        ZLSession.SyncListenerCallback listener = () -> done[0] = true;
        ZLSession session = ZLSession.getSession();
        session.registerSyncListener(listener);
        session.forceSync();
        await("sync", () -> done[0]);
        session.removeSyncListener(listener);
    }

    /** An account made on this device through the session alone, with no screen. */
    public static void register(String email, String password) {
        ZLSession session = ZLSession.getSession();
        session.registerUser(email, password, null);
        await("registration", session::isUserRegistered);
    }

    /**
     * The same app on another device: the session's own reset empties the sync DB, then the
     * session closes and the registration store (with the device id) and saved lists go.
     */
    public static ZLSession newDevice() {
        Context ctx = RuntimeEnvironment.getApplication();
        ZLSession.getSession().reset(ctx);
        ZLSession.closeSession();
        ctx.getSharedPreferences("com.mivanor.zlcore.registration", Context.MODE_PRIVATE).edit().clear().commit();
        ctx.getSharedPreferences("com.mivanor.zlcore.lists", Context.MODE_PRIVATE).edit().clear().commit();
        return ZLSession.initSession(ctx, ctx.getString(R.string.partner_name), ctx.getString(R.string.partner_key));
    }
}
