/*
 * Drives the sign-in screen the way a user reaches it: from the launcher's menu, which starts
 * BaseSigninActivity for a result. Tests build that screen from the started intent, fill in the
 * fields, tap buttons and wait on the shared session. Devices helpers settle background work and
 * switch to a fresh device with its own session. The cases cover creating an account and signing
 * in on a second device, a refused password, the social button, signing out, input checks made
 * before any request, and the warning shown on a device that was signed in before.
 */
package com.mivanor.app;

import static com.mivanor.app.Devices.menu;
import static com.mivanor.app.Devices.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import com.mivanor.zlcore.Item;
import com.mivanor.zlcore.ZLSession;

import java.util.ArrayList;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SigninTest {

    /** The launcher, once its first sync is done. */
    private static ActivityController<ZipList> launch() {
        // setup() takes the launcher through create, start and resume, and the menu is used only
        // after Devices.settle returns.
        ActivityController<ZipList> zipList = Robolectric.buildActivity(ZipList.class).setup();
        Devices.settle();
        return zipList;
    }

    /** The sign-in screen as the launcher opens it, for a result. */
    private static BaseSigninActivity signinFrom(ActivityController<ZipList> zipList) {
        Activity launcher = zipList.get();
        // Takes the launcher's latest start-for-result off Robolectric's queue, so each call here
        // consumes one start. The class check fails if the menu opened anything else.
        ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(BaseSigninActivity.class.getName(), started.intent.getComponent().getClassName());
        // The launcher is paused, not stopped, as when a screen opens over it. listAfter resumes
        // it later, so the two must be paired whenever the list is read.
        zipList.pause();
        // The sign-in screen is a separate controller, built from the very intent the launcher
        // sent so that its extras are kept.
        return Robolectric.buildActivity(BaseSigninActivity.class, started.intent).setup().get();
    }

    /** What the list tab shows once the launcher is back. */
    private static List<String> listAfter(ActivityController<ZipList> zipList) {
        zipList.resume();
        // Resuming posts work to the main looper. Idling runs that work so the adapter holds
        // refreshed rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes the launcher's current tab is the list tab; any other tab fails with
        // ClassCastException.
        ListAdapter rows = ((CurrentListActivity) zipList.get().getCurrentActivity()).getListAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < rows.getCount(); i++) {
            names.add(rows.getItem(i).toString());
        }
        return names;
    }

    private static void type(Activity a, String email, String password) {
        Devices.type(a, R.id.signin_email_address, email);
        Devices.type(a, R.id.signin_password, password);
    }

    private static void awaitSignedIn(Activity signin) {
        // Finishing marks the end of sign-in. The result code and the session flag then confirm it
        // succeeded rather than being cancelled.
        Devices.await("sign-in and sync", signin::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signin).getResultCode());
        assertTrue(ZLSession.getSession().isUserRegistered());
    }

    private static List<String> itemNames() {
        List<String> names = new ArrayList<String>();
        // Asks ZLSession.getSession() on every call rather than holding a session, so after a
        // device switch it reads whatever session is current then.
        for (Item item : ZLSession.getSession().getItems("Family", 0)) {
            names.add(item.iname());
        }
        return names;
    }

    private static void assertVisible(Activity a, boolean visible, int... ids) {
        for (int id : ids) {
            // The resource entry name is the failure message, so a wrong view is named. visible
            // expects VISIBLE and hidden expects GONE, so an INVISIBLE view fails either way.
            assertEquals(a.getResources().getResourceEntryName(id), visible ? View.VISIBLE : View.GONE,
                    a.findViewById(id).getVisibility());
        }
    }

    @Test
    public void accountMadeHereShowsItsListOnASecondDevice() {
        ActivityController<ZipList> first = launch();
        // The item is saved while signed out, so finding it on the second device shows the new
        // account took over this device's existing list.
        ZLSession.getSession().save(Item.itemWithOriginal("bread", "Family"));
        menu(first.get(), R.string.menu_sign_in);
        BaseSigninActivity create = signinFrom(first);
        tap(create, R.id.signin_goto_create_button);
        assertVisible(create, true, R.id.signin_register_button);
        type(create, "app-one@example.com", "secret");
        tap(create, R.id.signin_register_button);
        awaitSignedIn(create);
        // The first launcher is fully ended before the second device's launcher starts.
        first.stop().destroy();

        Devices.newDevice();
        ActivityController<ZipList> second = launch();
        // The new device begins with no items, so the later row can only have come from the
        // account.
        assertTrue(itemNames().isEmpty());
        menu(second.get(), R.string.menu_sign_in);
        BaseSigninActivity signin = signinFrom(second);
        type(signin, "app-one@example.com", "secret");
        tap(signin, R.id.signin_login_button);
        awaitSignedIn(signin);
        assertTrue(listAfter(second).contains("bread"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        Devices.register("app-two@example.com", "right");
        ZLSession second = Devices.newDevice();
        ActivityController<ZipList> zipList = launch();
        menu(zipList.get(), R.string.menu_sign_in);
        BaseSigninActivity signin = signinFrom(zipList);
        type(signin, "app-two@example.com", "wrong");
        tap(signin, R.id.signin_login_button);
        // String.valueOf turns a missing toast into "null" instead of throwing, so the wait keeps
        // polling until the server's error text appears.
        Devices.await("the error", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("invalid_credentials"));
        assertFalse(signin.isFinishing());
        // Checked on the session returned for this device, which must still be signed out.
        assertFalse(second.isUserRegistered());
    }

    @Test
    public void socialSignInLinksTheDevice() {
        ActivityController<ZipList> zipList = launch();
        menu(zipList.get(), R.string.menu_sign_in);
        BaseSigninActivity signin = signinFrom(zipList);
        tap(signin, R.id.do_gigya_button);
        // The screen goes to the background while the first sync runs: right after the link's
        // answer, before the sync's.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs main-looper tasks one at a time, for at most 15000 ms of wall time, and stops as
        // soon as the session reports a registered user. Idling the whole looper here would also
        // run the sync's answer and miss that point.
        for (long end = System.currentTimeMillis() + 15000; !ZLSession.getSession().isUserRegistered()
                && System.currentTimeMillis() < end; ) {
            main.runOneTask();
        }
        // Pause and resume go through the instrumentation, so the screen's own lifecycle callbacks
        // run while the sync is under way.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(signin);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(signin);
        awaitSignedIn(signin);
        assertTrue(ZLSession.getSession().getRegisteredUserName().startsWith("gigya-"));
    }

    @Test
    public void signOutLeavesTheAccountAndOpensSignInAgain() {
        Devices.register("app-three@example.com", "secret");
        ActivityController<ZipList> zipList = launch();
        menu(zipList.get(), R.string.menu_sign_in_again);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(zipList.get().getString(R.string.registration_sign_out_dialog_title),
                shadowOf(ask).getTitle().toString());
        // Confirming sign-out finishes asynchronously, so the test waits on the session before
        // checking that the launcher opened sign-in again.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ZLSession session = ZLSession.getSession();
        Devices.await("sign-out", () -> !session.isUserRegistered());
        // Called only for its check that the launcher started BaseSigninActivity after sign-out.
        signinFrom(zipList);

        // What this device keeps now stays off the account.
        session.save(Item.itemWithOriginal("after sign-out", "Family"));
        Devices.settle();
        ZLSession second = Devices.newDevice();
        // A second device signs into the same account directly through the session, with no UI, to
        // read what the account holds.
        second.loginUser("app-three@example.com", "secret", null);
        Devices.await("sign-in", second::isUserRegistered);
        Devices.settle();
        // The list as a string is the failure message, naming any item that ended up on the
        // account.
        assertTrue(itemNames().toString(), itemNames().isEmpty());
    }

    @Test
    public void checksComeBeforeAnyRequest() {
        ActivityController<ZipList> zipList = launch();
        menu(zipList.get(), R.string.menu_sign_in);
        BaseSigninActivity signin = signinFrom(zipList);
        tap(signin, R.id.signin_login_button);
        // An empty email is refused with a toast. The next attempt shows that an email of only
        // spaces also counts as missing.
        assertEquals(signin.getString(R.string.zlcore_toast_email), ShadowToast.getTextOfLatestToast());
        type(signin, "  ", "secret");
        tap(signin, R.id.signin_login_button);
        assertEquals(signin.getString(R.string.zlcore_toast_email), ShadowToast.getTextOfLatestToast());

        // Each switch shows the mode it enters.
        tap(signin, R.id.signin_goto_create_button);
        assertVisible(signin, true, R.id.register_label, R.id.signin_register_button, R.id.signin_goto_signin_button);
        assertVisible(signin, false, R.id.signin_label, R.id.do_gigya_button, R.id.signin_login_button);
        // A password of only spaces gets the password toast, which shows the email check passed
        // first.
        type(signin, "checks@example.com", "   ");
        tap(signin, R.id.signin_register_button);
        assertEquals(signin.getString(R.string.zlcore_toast_password), ShadowToast.getTextOfLatestToast());
        tap(signin, R.id.signin_goto_signin_button);
        assertVisible(signin, true, R.id.signin_label, R.id.do_gigya_button, R.id.signin_login_button);
        assertVisible(signin, false, R.id.register_label, R.id.signin_register_button);
        assertFalse(signin.isFinishing());
        // None of the refused attempts finished the screen or signed the session in.
        assertFalse(ZLSession.getSession().isUserRegistered());
    }

    @Test
    public void aDeviceSignedInBeforeIsWarnedFirst() {
        Devices.register("app-four@example.com", "secret");
        ZLSession session = ZLSession.getSession();
        // Registering and then signing out leaves a device that has held an account before, which
        // is the state that must trigger the warning.
        session.unregisterUser();
        Devices.await("sign-out", () -> !session.isUserRegistered());
        ActivityController<ZipList> zipList = launch();

        menu(zipList.get(), R.string.menu_sign_in);
        BaseSigninActivity signin = signinFrom(zipList);
        tap(signin, R.id.signin_goto_create_button);
        type(signin, "app-five@example.com", "secret");
        tap(signin, R.id.signin_register_button);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(signin.getString(R.string.zlcore_registration_dialog_replace_info_title),
                shadowOf(warning).getTitle().toString());
        // Declining the warning keeps the device signed out and the screen open for the second
        // try.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(session.isUserRegistered());

        tap(signin, R.id.signin_goto_signin_button);
        type(signin, "app-four@example.com", "secret");
        tap(signin, R.id.signin_login_button);
        // Signing into an existing account warns the same way as creating one, and accepting goes
        // ahead.
        warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(signin.getString(R.string.zlcore_registration_dialog_replace_info_title),
                shadowOf(warning).getTitle().toString());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitSignedIn(signin);
    }
}
