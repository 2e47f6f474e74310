/*
 * Runs the shopping list's tasks (adding, editing, ticking, filtering, emailing, syncing and push
 * registration) through ZipList's list tab under Robolectric, then tests the sync helpers
 * directly. @Before builds ZipList, takes the list tab's activity through the LocalActivityManager
 * shadow, and waits for its first sync, which is counted by a listener on the session. Each step
 * follows the system's order: the next started intent is read, ZipList is paused, the new screen
 * is built from that intent, and afterwards it is destroyed and ZipList resumed, which starts a
 * sync the helper waits for. rows() idles the looper and reads the list adapter, so the checks see
 * the list after its posted refreshes have run.
 */
package com.mivanor.app;

import static com.mivanor.app.Devices.await;
import static com.mivanor.app.Devices.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.mivanor.zlcore.Item;
import com.mivanor.zlcore.Store;
import com.mivanor.zlcore.SyncDBHelper;
import com.mivanor.zlcore.ZLSession;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The list's jobs, each through ZipList's list tab (or the screen that tab starts) against the
 * API stand-in; then the branches they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ListTest {

    /**
     * type() uses this to find the text field in whichever value dialog the edit screen opened
     * last.
     */
    private static final int EDIT_FIELD = -268435219; // EditValueView's dialog field

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts completed syncs. Waits compare it with a copy taken before the action, so only a sync
     * started after that point satisfies them.
     */
    private int syncs;
    private final ZLSession.SyncListenerCallback syncCounter = new ZLSession.SyncListenerCallback() {
        public void syncCompleted() {
            syncs++;
        }
    };
    private ActivityController<ZipList> zipList;
    private CurrentListActivity list;

    @Before
    public void openZipList() {
        // The listener is registered before ZipList is built, so the first sync is counted as
        // well.
        ZLSession.getSession().registerSyncListener(syncCounter);
        int before = syncs;
        zipList = Robolectric.buildActivity(ZipList.class).setup();
        // The list tab's activity, as returned by the LocalActivities shadow.
        list = (CurrentListActivity) zipList.get().getCurrentActivity();
        await("a sync", () -> syncs > before);
    }

    @Test
    public void typedItemShowsOnTheList() {
        addTyped("2 pounds apples");

        assertTrue(rows().contains("2 pounds apples"));
        // The item is stored on the list currently shown, Family.
        assertEquals("Family", ZLSession.getSession().getItems("Family", 0).get(0).list());
    }

    @Test
    public void productSearchResultIsAddedWithItsCategory() {
        // Storage has to be reported as mounted for the first run to copy the product file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<ItemAdditionActivity> add = openAddScreen();
        // the first run copies the product file from assets
        await("the item database", () -> app.getSharedPreferences(Preferences.PREFERENCES, 0)
            .getBoolean(Preferences.PREFERENCE_CHECK_FOR_DB, false));
        ((EditText) add.get().findViewById(R.id.item_search_input)).setText("milk");
        // Setting the text is enough to fill the results; no button is pressed.
        ListView results = (ListView) add.get().findViewById(R.id.results_list);
        assertTrue(results.getAdapter().getCount() > 0);
        Object result = results.getAdapter().getItem(0);

        // The saved item's original line is the result's text, and its category is the product's
        // category as passed through the session's legalUserCategory.
        results.performItemClick(null, 0, 0);
        backToList(add);

        Item item = ZLSession.getSession().getItems("Family", 0).get(0);
        assertEquals(result.toString(), item.original());
        assertEquals(ZLSession.getSession().legalUserCategory(((com.mivanor.zlcore.Product.Result) result).category),
            item.category());
    }

    @Test
    public void productCopyOutlastsAPauseAndTheCardGoingAway() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The executor override queues the AsyncTask's work without running it, so the screen can
        // be paused and resumed while the copy is still pending.
        ArrayList<Runnable> tasks = new ArrayList<Runnable>();
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        ActivityController<ItemAdditionActivity> add = openAddScreen();
        Dialog progress = ShadowDialog.getLatestDialog();
        add.pause().resume(); // the screen locks while the product file is copied
        ShadowPausedAsyncTask.overrideExecutor(null);
        // The queued work runs on the test thread over a copy of the list, and idling then
        // delivers the results. The progress dialog shown before the pause must be dismissed and
        // the copied flag set.
        for (Runnable task : new ArrayList<Runnable>(tasks)) {
            task.run();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertTrue(app.getSharedPreferences(Preferences.PREFERENCES, 0)
            .getBoolean(Preferences.PREFERENCE_CHECK_FOR_DB, false));

        // the card goes: the next resume watches no storage, and pausing stays safe
        add.pause();
        // With the card removed, resume and pause must not throw.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        add.resume().pause();
    }

    @Test
    public void barcodeResultIsAddedWithItsBarcode() {
        ActivityController<ItemAdditionActivity> add = openAddScreen();
        ((android.widget.RadioGroup) add.get().findViewById(R.id.search_type_group)).check(R.id.search_upc_button);
        ((EditText) add.get().findViewById(R.id.item_search_input)).setText("072033002177");
        // With the barcode option checked, the add button starts a product lookup by UPC, and the
        // results arrive asynchronously.
        add.get().findViewById(R.id.item_add_input).performClick();
        ListView results = (ListView) add.get().findViewById(R.id.results_list);
        await("the barcode's products", () -> results.getAdapter() != null && results.getAdapter().getCount() > 0);

        results.performItemClick(null, 0, 0);
        backToList(add);

        // The item added from that result keeps the searched barcode as its UPC.
        assertEquals("072033002177", ZLSession.getSession().getItems("Family", 0).get(0).upc());
    }

    @Test
    public void editedFieldsAreSaved() {
        addTyped("milk");
        list.getListView().performItemClick(null, rows().indexOf("milk"), 0);
        ActivityController<EditItemActivity> edit = openStarted(EditItemActivity.class);

        // Each field is changed through its own dialog; see type() below.
        type(edit, R.id.edit_item_quantity, "3");
        type(edit, R.id.edit_item_note, "skim");
        type(edit, R.id.edit_item_price, "1.25");
        edit.get().findViewById(R.id.edit_item_important).performClick();
        edit.get().findViewById(R.id.edit_item_done).performClick();
        backToList(edit);

        Item item = ZLSession.getSession().getItems("Family", 0).get(0);
        assertEquals("3", item.quantity());
        assertEquals("skim", item.note());
        assertEquals(1.25, item.price(), 0.001);
        assertTrue(item.important());
        // The row is found by "3 milk", so after the edit the item's original line includes its
        // new quantity.
        assertEquals(View.VISIBLE, row("3 milk").findViewById(R.id.item_important).getVisibility());
    }

    @Test
    public void newItemDeletedOnItsEditScreenIsNotSaved() {
        // The intent describes an item not yet saved: a MIME type with the original line and the
        // list. ZipList is paused first, as openStarted would.
        Intent create = new Intent(app, EditItemActivity.class).setType("com.mivanor.zlcore.Item")
            .putExtra("original", "soda").putExtra("currentList", "Family");
        zipList.pause();
        ActivityController<EditItemActivity> edit = Robolectric.buildActivity(EditItemActivity.class, create).setup();
        // Deleting on this screen drops the new item, so nothing is written.
        edit.get().findViewById(R.id.edit_item_delete).performClick();
        backToList(edit);

        assertFalse(rows().contains("soda"));
        assertTrue(ZLSession.getSession().getItems("Family", 0).isEmpty());
    }

    @Test
    public void aisleStoredIsTheOnePickedOnOk() throws Exception {
        addTyped("tea");
        // The account is registered and synced first; then it is saved with its own aisles,
        // "Produce" and "bakery".
        Devices.register("aisles@mail.example", "secret1");
        Devices.settle();
        // the account's own aisles, in mixed case
        org.json.JSONObject row = new org.json.JSONObject(ZLSession.getSession().getRegisteredUser().toString());
        row.put("categories", new org.json.JSONArray(java.util.Arrays.asList("Produce", "bakery")));
        ZLSession.getSession().save(new com.mivanor.zlcore.User(row));
        list.getListView().performItemClick(null, rows().indexOf("tea"), 0);
        ActivityController<EditItemActivity> edit = openStarted(EditItemActivity.class);
        View aisle = edit.get().findViewById(R.id.edit_item_aisle);
        TextView shown = (TextView) ((android.view.ViewGroup) aisle).getChildAt(1);
        String before = shown.getText().toString();

        aisle.performClick();
        AlertDialog aisles = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(aisles).clickOnItem(1);
        // Picking an entry and then cancelling leaves the shown aisle as it was.
        aisles.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(before, shown.getText().toString()); // cancel keeps the aisle

        aisle.performClick();
        aisles = ShadowAlertDialog.getLatestAlertDialog();
        int bakery = 0;
        // The dialog shows "Bakery" capitalised; the loop searches for it by text.
        while (!aisles.getListView().getAdapter().getItem(bakery).toString().equals("Bakery")) {
            bakery++;
        }
        shadowOf(aisles).clickOnItem(bakery);
        pressOk(aisles);
        edit.get().findViewById(R.id.edit_item_done).performClick();
        backToList(edit);
        // The stored category is the account's own spelling, "bakery", not the capitalised form
        // shown in the dialog.
        assertEquals("bakery", item("tea").category());
    }

    @Test
    public void tickedItemGoesToTheCartAndCheckoutRemovesIt() {
        addTyped("bread");
        addTyped("jam");

        // Ticking moves the item to the end of the list under an "in cart" header row, and the
        // cart label counts it.
        tick("bread");
        assertEquals("in cart", rows().get(rows().size() - 2));
        assertEquals("bread", rows().get(rows().size() - 1));
        assertEquals("1 in cart", label(R.id.cart_count_label));

        list.findViewById(R.id.cart_checkout_button).performClick();
        // Checkout asks for confirmation. OK removes only the cart's items, so jam remains.
        pressOk(ShadowAlertDialog.getLatestAlertDialog());

        assertFalse(rows().contains("bread"));
        assertEquals("0 in cart", label(R.id.cart_count_label));
        ArrayList<Item> left = ZLSession.getSession().getItems("Family", 0);
        assertEquals(1, left.size());
        assertEquals("jam", left.get(0).original());
    }

    @Test
    public void filtersShowOnlyWhatTheyName() {
        addTyped("eggs");
        addTyped("butter");
        addTyped("flour");
        tick("eggs");
        Item flour = item("flour");
        // Flour is marked important directly in the session, without going through the screen.
        flour.setImportant(true);
        ZLSession.getSession().save(flour);

        // "selected" shows the cart header and eggs. "important" shows a header and flour and
        // names the filter in view_filter. "none" shows everything again and clears the label.
        filter(R.string.list_filter_list_by_selected);
        assertEquals("[in cart, eggs]", rows().toString());
        filter(R.string.list_filter_list_by_important);
        assertEquals(2, rows().size());
        assertEquals("flour", rows().get(1));
        assertEquals(app.getString(R.string.list_filter_list_by_important), label(R.id.view_filter));
        filter(R.string.list_filter_list_by_none);
        assertTrue(rows().containsAll(java.util.Arrays.asList("in cart", "eggs", "butter", "flour")));
        assertEquals("", label(R.id.view_filter));
    }

    @Test
    public void storeFilterShowsThatStoresItemsAndTheUnassignedOnesIfSet() {
        addTyped("eggs");
        addTyped("butter");
        addTyped("nails");
        // assign() saves each store and sets the item's store uid; butter is left without a store.
        assign("eggs", "Corner Market");
        assign("nails", "Acme Hardware");

        pick(R.string.list_filter_list_by_store);
        AlertDialog stores = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter choices = stores.getListView().getAdapter();
        // Only the entry whose store is named Corner Market is clicked.
        for (int i = 0; i < choices.getCount(); i++) {
            if (((Store) choices.getItem(i)).name().equals("Corner Market")) {
                shadowOf(stores).clickOnItem(i);
            }
        }

        // Eggs and the unassigned butter are shown, nails is hidden, and the store label shows
        // Corner Market.
        assertTrue(rows().containsAll(java.util.Arrays.asList("eggs", "butter")));
        assertFalse(rows().contains("nails"));
        assertEquals("Corner Market", label(R.id.store_filter));

        // "Show unassigned items" off: the item with no store goes
        app.getSharedPreferences(Preferences.PREFERENCES, 0).edit()
            .putBoolean(Preferences.PREFERENCE_LIST_SHOW_UNASSIGNED, false).commit();
        // Pausing and resuming makes the list read the changed preference, so butter, which has no
        // store, is hidden.
        zipList.pause().resume();
        assertTrue(rows().contains("eggs"));
        assertFalse(rows().contains("butter"));

        // the dialog's first entry, any store, clears the filter
        pick(R.string.list_filter_list_by_store);
        // Entry 0 removes the store filter, so all three items show and the label is cleared.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(rows().containsAll(java.util.Arrays.asList("eggs", "butter", "nails")));
        assertEquals("", label(R.id.store_filter));
    }

    @Test
    public void emailListSendsTheListsItems() {
        addTyped("coffee beans");
        addTyped("2 lemons");

        // The email is sent through a chooser wrapping ACTION_SEND, with "List: " and the list
        // name as subject and the items' lines in the text.
        pick(R.string.list_email_list);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("List: Family", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(text, text.contains("coffee beans") && text.contains("lemons"));
    }

    @Test
    public void aPayloadAfterATokenResetSendsTheSyncedItemsToo() {
        addTyped("coffee");
        // Once settled, coffee has been synced and is left out of the payload. After
        // resetSyncToken the payload includes everything, so coffee is back in it.
        Devices.settle();
        SyncDBHelper db = new SyncDBHelper(app);
        assertFalse(db.syncPayload(true).contains("coffee"));
        db.resetSyncToken();
        assertTrue(db.syncPayload(true).contains("coffee"));
    }

    @Test
    public void aChangeFromTheServerKeepsTheItemsOtherFields() throws Exception {
        addTyped("coffee");
        // The server change names only the uid and a new note. The item is still found by its
        // original line, which shows the other fields were kept.
        JSONObject change = new JSONObject().put("uid", item("coffee").uid()).put("note", "decaf");
        new SyncDBHelper(app).processSync(new JSONObject().put("update", new JSONArray().put(change)));
        assertEquals("decaf", item("coffee").note());
    }

    @Test
    public void listAddedFromTheMenuIsOfferedAfterASync() {
        Devices.register("lists@mail.example", "secret1");
        Devices.settle();
        // A list added from the menu takes its name from the dialog's field and shows up in the
        // session after the next sync.
        pick(R.string.list_add_list);
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) name.findViewById(0x322)).setText("Pantry");
        pressOk(name);
        Devices.settle();
        await("the new list", () -> ZLSession.getSession().getListByName("Pantry") != null);

        list.findViewById(R.id.current_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog lists = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter names = lists.getListView().getAdapter();
        // The list dialog offers two lists, Family first and Pantry second. Choosing Pantry makes
        // new items go there and changes the current-list label.
        assertEquals(2, names.getCount());
        assertEquals("Pantry", names.getItem(1));
        shadowOf(lists).clickOnItem(1);
        addTyped("rice");
        assertEquals("rice", ZLSession.getSession().getItems("Pantry", 0).get(0).original());
        assertEquals("Pantry", label(R.id.current_list));
        assertTrue(rows().contains("rice"));

        // the list goes: after the sync the screen shows the account's default list
        ZLSession.getSession().deleteList(ZLSession.getSession().getListByName("Pantry"));
        Devices.settle();
        addTyped("tea");
        assertEquals("Family", label(R.id.current_list));
        assertEquals("tea", ZLSession.getSession().getItems("Family", 0).get(0).original());
    }

    @Test
    public void itemSyncsToTheServerAndBackOnASecondDevice() {
        addTyped("coffee");
        final TreeMap<String, String> done = new TreeMap<String, String>();
        // The listener stores either the status or the error, so a non-empty map means the request
        // has finished.
        ZLSession.OnRegistrationListener registration = new ZLSession.OnRegistrationListener() {
            public void onRegistrationComplete(int statusCode, TreeMap<String, String> data) {
                done.put("status", "" + statusCode);
            }
            public void onRegistrationError(int statusCode, String error) {
                done.put("error", error);
            }
        };
        ZLSession.getSession().registerUser("shopper@mail.example", "secret1", registration);
        await("the account", () -> !done.isEmpty());
        assertNull(done.get("error"));
        // The first device's screens are taken down before the session is reset.
        zipList.pause().stop().destroy();

        // a second device: a new install with its own device id signs in to the same account
        ZLSession.getSession().reset(app);
        // Resetting the session and clearing its registration preferences, followed by a new init,
        // makes a fresh install with an empty local list.
        app.getSharedPreferences("com.mivanor.zlcore.registration", 0).edit().clear().commit();
        ZLSession.closeSession();
        ZLSession.initSession(app, app.getString(R.string.partner_name), app.getString(R.string.partner_key));
        assertTrue(ZLSession.getSession().getItems("Family", 0).isEmpty());
        done.clear();
        ZLSession.getSession().loginUser("shopper@mail.example", "secret1", registration);
        await("the account", () -> !done.isEmpty());
        assertNull(done.get("error"));

        // Opening ZipList again waits for a sync, which has to bring coffee back from the account.
        openZipList();
        assertTrue(rows().contains("coffee"));
    }

    @Test
    public void startAsksForAPushRegistrationThatIsSubscribedAfterSync() {
        // with no registration id, the start asks the push service for one for C2DMReceiver's sender
        Intent request = shadowOf(app).getNextStartedService();
        // The push registration request names C2DMReceiver's sender id.
        assertEquals("com.google.android.c2dm.intent.REGISTER", request.getAction());
        assertEquals(C2DMReceiver.SENDER_ID, request.getStringExtra("sender"));

        Intent registration = new Intent("com.google.android.c2dm.intent.REGISTRATION")
            .addCategory("com.mivanor.app").putExtra("registration_id", "reg-1");
        // The registration broadcast has to reach the receiver, which forwards it to C2DMReceiver
        // as a service intent.
        app.sendBroadcast(registration);
        shadowOf(Looper.getMainLooper()).idle();
        // the receiver hands it to the push service, whose base keeps the id
        Intent toService = shadowOf(app).getNextStartedService();
        assertEquals("com.mivanor.app.C2DMReceiver", toService.getComponent().getClassName());
        // onHandleIntent is called directly on the test thread to handle that intent, so the id is
        // stored before the resync.
        Robolectric.buildService(C2DMReceiver.class, toService).create().get().onHandleIntent(toService);

        int before = syncs;
        // After the resync, the token is marked as registered with the server and the stored
        // registration id is reg-1.
        list.resync();
        await("a sync and the token", () -> syncs > before && app.getSharedPreferences(Preferences.PREFERENCES, 0)
            .getBoolean(Preferences.PREFERENCE_C2DM_IS_TOKEN_REG, false));
        assertEquals("reg-1", com.mivanor.app.c2dm.C2DMessaging.getRegistrationId(app));

        // holding an id, the next start asks for none
        Robolectric.buildActivity(ZipList.class).setup();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void priceIsAskedWhenCheckForPriceIsOn() {
        addTyped("cheese");
        addTyped("olives");
        // Resetting clears the latest-dialog record, so the null that follows means ticking opened
        // no dialog while the price preference was off.
        ShadowAlertDialog.reset();
        tick("cheese");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        app.getSharedPreferences(Preferences.PREFERENCES, 0).edit()
            .putBoolean(Preferences.PREFERENCE_CHECK_FOR_PRICE, true).commit();
        tick("olives");
        AlertDialog price = ShadowAlertDialog.getLatestAlertDialog();
        // The price dialog opens with 0.00. Empty input and a lone point each leave the price at
        // 0, and 4.5 is saved.
        assertEquals("0.00", ((EditText) price.findViewById(0x321)).getText().toString());
        ((EditText) price.findViewById(0x321)).setText("");
        pressOk(price);
        assertEquals(0.0, item("olives").price(), 0.001); // empty input saves nothing
        ((EditText) price.findViewById(0x321)).setText(".");
        pressOk(price);
        assertEquals(0.0, item("olives").price(), 0.001); // nor does a lone point

        ((EditText) price.findViewById(0x321)).setText("4.5");
        pressOk(price);
        assertEquals(4.5, item("olives").price(), 0.001);
    }

    @Test
    public void tooShortOrEmptyInputIsRefused() {
        ActivityController<ItemAdditionActivity> add = openAddScreen();
        ((EditText) add.get().findViewById(R.id.item_search_input)).setText(" a ");
        // " a " is refused: the add screen stays open and nothing is saved.
        add.get().findViewById(R.id.item_add_input).performClick();
        assertFalse(add.get().isFinishing());
        assertTrue(ZLSession.getSession().getItems("Family", 0).isEmpty());
        backToList(add);

        addTyped("tea");
        list.getListView().performItemClick(null, rows().indexOf("tea"), 0);
        ActivityController<EditItemActivity> edit = openStarted(EditItemActivity.class);
        edit.get().findViewById(R.id.edit_original).performClick();
        AlertDialog original = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) original.findViewById(0xf7770000)).setText("");
        // An empty original line is refused, so the line still reads "tea".
        pressOk(original);
        assertEquals("tea", text(edit.get(), R.id.original_line));
        type(edit, R.id.edit_item_price, ""); // a cleared price keeps the screen open
        assertFalse(edit.get().isFinishing());
    }

    @Test
    public void zipListHandsItsExtrasToTheNamedTab() {
        // ZipList's extras name the tab to show, and the extra "cid" is passed on to that tab's
        // activity intent.
        Intent start = new Intent(app, ZipList.class)
            .putExtra(ZipList.ACTIVE_TAB_KEY, app.getString(R.string.activity_current_list))
            .putExtra("cid", "c1");
        ZipList other = Robolectric.buildActivity(ZipList.class, start).setup().get();
        assertEquals(app.getString(R.string.activity_current_list), other.getTabHost().getCurrentTabTag());
        assertEquals("c1", other.getCurrentActivity().getIntent().getStringExtra("cid"));
    }

    @Test
    public void listTabMenuOpensOnlyTheScreenItNames() {
        // Each menu choice starts only its own screen, so no second intent is left waiting.
        pick(R.string.list_add_item);
        openStarted(ItemAdditionActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity());

        pick(R.string.settings_menu_title);
        ActivityController<SettingsActivity> settings = openStarted(SettingsActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity());
        android.preference.CheckBoxPreference price = (android.preference.CheckBoxPreference)
            settings.get().findPreference(Preferences.PREFERENCE_CHECK_FOR_PRICE);
        // Checking the preference in the settings screen writes it to the app's shared
        // preferences.
        price.setChecked(true);
        assertTrue(app.getSharedPreferences(Preferences.PREFERENCES, 0)
            .getBoolean(Preferences.PREFERENCE_CHECK_FOR_PRICE, false));
    }

    @Test
    public void longPressOnAHeaderDeletesNothing() {
        addTyped("milk");
        ListView listView = list.getListView();
        // Row 0 is the section header above milk. Choosing delete from its context dialog removes
        // nothing.
        listView.showContextMenuForChild(row(rows().get(0)));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // delete
        assertTrue(rows().contains("milk"));
        assertEquals(1, ZLSession.getSession().getItems("Family", 0).size());
    }

    @Test
    public void menuOpensWhenTheShownListIsGone() {
        // the list shown was deleted elsewhere and no default list is known
        zipList.pause();
        // The current list is set to a name that no longer exists while the tab is paused, so the
        // resume reads it.
        app.getSharedPreferences(Preferences.PREFERENCES, 0).edit()
            .putString(Preferences.PREFERENCE_CURRENT_LIST, "Gone").commit();
        zipList.resume();
        // onPrepareOptionsMenu has to return true even with the shown list gone.
        assertTrue(list.onPrepareOptionsMenu(menu()));
    }

    // --- the steps a person takes ---

    private void addTyped(String line) {
        // The add screen finishes only if it accepts the line, so the assert also checks the input
        // was valid.
        ActivityController<ItemAdditionActivity> add = openAddScreen();
        ((EditText) add.get().findViewById(R.id.item_search_input)).setText(line);
        add.get().findViewById(R.id.item_add_input).performClick();
        assertTrue(add.get().isFinishing());
        backToList(add);
    }

    private ActivityController<ItemAdditionActivity> openAddScreen() {
        list.findViewById(R.id.add_item_button).performClick();
        return openStarted(ItemAdditionActivity.class);
    }

    /**
     * Starts the screen the way the system would: it reads the next started intent, checks its
     * class, pauses ZipList underneath, and builds the screen from that same intent.
     */
    private <T extends android.app.Activity> ActivityController<T> openStarted(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        zipList.pause();
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Resuming ZipList starts a sync, and the wait holds until it finishes, so the rows read
     * afterwards reflect that sync.
     */
    private void backToList(ActivityController<?> screen) {
        screen.pause().stop().destroy();
        int before = syncs;
        zipList.resume();
        await("a sync", () -> syncs > before);
    }

    /**
     * Clicking a field opens its value dialog; the text is entered and OK is pressed.
     */
    private void type(ActivityController<EditItemActivity> edit, int field, String value) {
        edit.get().findViewById(field).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(EDIT_FIELD)).setText(value);
        pressOk(dialog);
    }

    private static void pressOk(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the dialog's button posted before the caller checks its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tick(String original) {
        row(original).findViewById(R.id.item_selected).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The options menu is built fresh on each call, with the list activity as its context.
     */
    private MenuBuilder menu() {
        MenuBuilder menu = new MenuBuilder(list);
        list.onCreateOptionsMenu(menu);
        return menu;
    }

    /** The options-menu item with the title, the launcher's items among the tab's and those in sub-menus, as the menu key shows them. */
    private void pick(int title) {
        // The menu is prepared before the search so that items added or changed in
        // onPrepareOptionsMenu are included.
        MenuBuilder menu = menu();
        list.onPrepareOptionsMenu(menu);
        pick(menu, title);
    }

    /**
     * Sub-menus are searched recursively, and every item whose title matches is selected, not just
     * the first.
     */
    private void pick(android.view.Menu menu, int title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.hasSubMenu()) {
                pick(item.getSubMenu(), title);
            } else if (item.getTitle().equals(app.getString(title))) {
                list.onOptionsItemSelected(item);
            }
        }
    }

    private void assign(String original, String storeName) {
        Store store = new Store();
        // The store only gets its uid when it is saved, so it is found again by name among the
        // saved stores before the item is linked to it.
        store.setName(storeName);
        ZLSession.getSession().save(store);
        for (Store saved : ZLSession.getSession().getStores()) {
            if (saved.name().equals(storeName)) {
                Item item = item(original);
                item.setStoreUID(saved.uid());
                ZLSession.getSession().save(item);
            }
        }
    }

    private void filter(int title) {
        pick(title);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // --- what the list shows ---

    /** Each row: the item's line, or the section header's name. */
    private ArrayList<String> rows() {
        // Idling 50 ms of looper time lets delayed list refreshes run before the adapter is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        ListAdapter adapter = list.getListAdapter();
        ArrayList<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            // Section headers are not Items and are read through toString.
            rows.add(row instanceof Item ? ((Item) row).original() : row.toString());
        }
        return rows;
    }

    private View row(String original) {
        ListView listView = list.getListView();
        int position = rows().indexOf(original);
        // Only the rows on screen have views: scroll to it, as a person would.
        listView.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        // Children are indexed from the first visible position, so the row's position is made
        // relative to it.
        return listView.getChildAt(position - listView.getFirstVisiblePosition());
    }

    /**
     * Searches only the Family list and returns null when no item has that line.
     */
    private Item item(String original) {
        for (Item item : ZLSession.getSession().getItems("Family", 0)) {
            if (item.original().equals(original)) {
                return item;
            }
        }
        return null;
    }

    private String label(int id) {
        return text(list, id);
    }
}
