package com.mivanor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.mivanor.zlcore.ZLSession;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The fragment screens against the API stand-in, started as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentScreensTest {

    /** Runs the main looper until the condition holds (requests answer on AsyncTask threads). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The list index that the list screen's sync fetches; returns the default list's zlid. */
    static String familyZlid() {
        final ZLSession s = ZLSession.getSession();
        s.forceSync();
        waitFor(() -> s.getListByName("Family") != null && s.getListByName("Family").getZlid() != null
                && s.getListByName("Family").getZlid().length() > 0);
        return s.getListByName("Family").getZlid();
    }

    /** The intent CurrentListActivity.shareList sends. */
    static Activity share(String zlid, String emails) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ZLShareListActivity.class);
        i.putExtra("com.mivanor.share_list.zlid", zlid);
        Activity a = Robolectric.buildActivity(ZLShareListActivity.class, i).setup().get();
        ((EditText) a.findViewById(R.id.email_address_field)).setText(emails);
        ((EditText) a.findViewById(R.id.message_field)).setText("  for the weekend ");
        a.findViewById(R.id.ok_button).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.sending_view).getVisibility());
        return a;
    }

    @Test
    public void sharingAListSendsItAndAnUnknownListIsRefused() {
        final Activity sent = share(familyZlid(), "ann@example.com, bob@example.com");
        waitFor(() -> sent.isFinishing());

        final Activity refused = share("/lists/nope", "ann@example.com");
        waitFor(() -> refused.findViewById(R.id.sending_view).getVisibility() == View.GONE);
        assertFalse(refused.isFinishing());
        assertEquals(refused.getString(R.string.share_list_sending_error), ShadowToast.getTextOfLatestToast());
        assertEquals("ann@example.com", ((EditText) refused.findViewById(R.id.email_address_field)).getText().toString());
    }
}
