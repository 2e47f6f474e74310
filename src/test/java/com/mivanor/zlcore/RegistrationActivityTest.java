/*
 * Robolectric tests that drive RegistrationActivity through its views with Devices.type and
 * Devices.tap, against the ApiServer set up by TestZipListApplication. A successful register or
 * log-in ends with the activity finishing with RESULT_OK and the session registered, which
 * awaitSignedIn checks. A refused one shows a toast and leaves the activity open. The server lives
 * for the whole JVM, so each test signs up with its own email. Devices.newDevice gives a second
 * session, so the tests can check that a log-in there brings the first device's items down.
 */
package com.mivanor.zlcore;

import static com.mivanor.app.Devices.tap;
import static com.mivanor.app.Devices.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.mivanor.app.Devices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    /**
     * setup runs create, start and resume, so the views are laid out and respond to tap and type.
     */
    private static RegistrationActivity open() {
        return Robolectric.buildActivity(RegistrationActivity.class).setup().get();
    }

    /**
     * Sign-in and sync finish asynchronously, so this waits on isFinishing before it checks the
     * result code and the session.
     */
    private static void awaitSignedIn(Activity a) {
        Devices.await("sign-in and sync", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(ZLSession.getSession().isUserRegistered());
    }

    private static void logIn(Activity a, String email, String password) {
        type(a, R.id.zlcore_email_input, email);
        type(a, R.id.zlcore_password_input, password);
        tap(a, R.id.zlcore_login_button);
    }

    @Test
    public void registerThenLogInOnASecondDeviceBringsTheItems() {
        // Saved before registering, so the item goes up with the new account and can be found
        // again on the second device.
        ZLSession.getSession().save(Item.itemWithOriginal("milk", "Family"));
        RegistrationActivity a = open();
        type(a, R.id.zlcore_email_input, "reg-one@example.com");
        // The first Register tap only shows the confirmation field; the second tap sends the
        // registration.
        tap(a, R.id.zlcore_registration_button);
        type(a, R.id.zlcore_confirm_email_input, "reg-one@example.com");
        type(a, R.id.zlcore_password_input, "secret ");
        tap(a, R.id.zlcore_registration_button);
        awaitSignedIn(a);

        ZLSession second = Devices.newDevice();
        // The new session has no items before its log-in, so the milk found afterwards must have
        // come from the server.
        assertTrue(second.getItems(null, 0).isEmpty());
        RegistrationActivity b = open();
        logIn(b, "reg-one@example.com", "secret "); // as typed at registration, which trimmed it
        awaitSignedIn(b);
        assertEquals("milk", second.getItems("Family", 0).get(0).iname());
    }

    @Test
    public void wrongPasswordGetsTheServersError() {
        // The account already exists on the server; newDevice then gives a session that is not
        // signed in, as the final assertion relies on.
        Devices.register("reg-two@example.com", "right");
        ZLSession second = Devices.newDevice();
        RegistrationActivity b = open();
        logIn(b, "reg-two@example.com", "wrong");
        // String.valueOf turns a missing toast into "null", so the condition stays false rather
        // than throwing until the toast arrives carrying the server's error code.
        Devices.await("the error", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("invalid_credentials"));
        // A refused log-in keeps the activity open and leaves the session unregistered.
        assertFalse(b.isFinishing());
        assertFalse(second.isUserRegistered());
    }

    @Test
    public void facebookLogInConnectsTheDevice() {
        RegistrationActivity a = open();
        // Nothing is typed; the account this gives has a user name beginning "facebook-".
        tap(a, R.id.zlcore_fblogin_button);
        awaitSignedIn(a);
        assertTrue(ZLSession.getSession().getRegisteredUserName().startsWith("facebook-"));
    }

    @Test
    public void fieldsAreCheckedBeforeAnyRequest() {
        RegistrationActivity a = open();
        // Each tap stops at the first missing value with a toast and sends no request: the email
        // is checked first, then the password.
        tap(a, R.id.zlcore_login_button);
        assertEquals(a.getString(R.string.zlcore_toast_email), ShadowToast.getTextOfLatestToast());
        type(a, R.id.zlcore_email_input, "checks@example.com");
        tap(a, R.id.zlcore_login_button);
        assertEquals(a.getString(R.string.zlcore_toast_password), ShadowToast.getTextOfLatestToast());

        // The first Register tap only brings up the confirmation field.
        tap(a, R.id.zlcore_registration_button);
        assertEquals(View.VISIBLE, a.findViewById(R.id.zlcore_confirm_email_input).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.zlcore_login_button).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.zlcore_fblogin_button).getVisibility());
        // With the confirmation field shown but still empty, the email toast comes again.
        tap(a, R.id.zlcore_registration_button);
        assertEquals(a.getString(R.string.zlcore_toast_email), ShadowToast.getTextOfLatestToast());
        type(a, R.id.zlcore_confirm_email_input, "other@example.com");
        // A confirmation that differs from the email gets its own toast, and no request is sent.
        tap(a, R.id.zlcore_registration_button);
        assertEquals(a.getString(R.string.zlcore_toast_confirm_email), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(ZLSession.getSession().isUserRegistered());
    }

    @Test
    public void aDeviceSignedInBeforeIsWarnedFirst() {
        // Registers and then signs out on this device, so the device has been signed in before the
        // log-in that follows.
        Devices.register("reg-three@example.com", "secret");
        ZLSession session = ZLSession.getSession();
        session.unregisterUser();
        // The sign-out completes asynchronously, so the test waits for it before opening the
        // activity.
        Devices.await("sign-out", () -> !session.isUserRegistered());
        RegistrationActivity a = open();

        logIn(a, "reg-three@example.com", "secret");
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.zlcore_registration_dialog_replace_info_title),
                shadowOf(warning).getTitle().toString());
        // Confirming the warning lets the log-in go on to the same end as an ordinary one.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitSignedIn(a);
    }
}
