package com.mivanor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import com.mivanor.zlcore.ZLSession;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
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

    /** The contacts a picker hands back: contact 5 (raw 5) with one address, contact 7 (raw 12) with two. */
    public static class Contacts extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE contacts (_id INTEGER)");
            db.execSQL("CREATE TABLE data (contact_id INTEGER, raw_contact_id INTEGER, data1 TEXT, data2 INTEGER)");
            db.execSQL("INSERT INTO contacts VALUES (5), (7)");
            db.execSQL("INSERT INTO data VALUES (5, 5, 'cy@example.com', 1), (7, 12, 'di@home.example', 1), (7, 12, 'di@work.example', 2)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.getPath().startsWith("/contacts/")) {
                return db.query("contacts", projection, "_id = ?", new String[] { uri.getLastPathSegment() }, null, null, null);
            }
            return db.query("data", projection, selection, args, null, null, order);
        }

        @Override
        public String getType(Uri uri) { return null; }
        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    static void pickContact(Activity a, long id) {
        a.findViewById(R.id.share_list_add_contact_button).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "" + id)));
    }

    @Test
    public void contactsAddTheirEmailWithAChoiceWhenTheyHaveSeveral() {
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        Activity a = Robolectric.buildActivity(ZLShareListActivity.class).setup().get();
        EditText emails = (EditText) a.findViewById(R.id.email_address_field);

        pickContact(a, 5);
        assertEquals("cy@example.com", emails.getText().toString());

        pickContact(a, 7);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, choice.getListView().getAdapter().getCount());
        shadowOf(choice).clickOnItem(1);
        assertEquals("cy@example.com, di@work.example", emails.getText().toString());
    }
}
