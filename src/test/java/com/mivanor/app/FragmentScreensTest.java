/*
 * Drives the app's fragment-backed screens under Robolectric: sharing a list, picking contacts,
 * the recipe box grid, recipe search with paging, the recommendations pager and the recipe of the
 * day. Each test builds an activity, acts on its views or menu, then polls with Devices.await,
 * moving the looper clock by TICK each round, until the asynchronous API replies reach the screen.
 * The static helpers read grid titles, type into the filter box with an Enter key, seed recipes
 * into the session, and force a sync to learn the Family list's zlid; some tests need that sync to
 * have run first. All tests share the ZLSession singleton and Robolectric's static records (latest
 * dialog, latest toast, next started activity), so each value is read right after the action that
 * produces it.
 */
package com.mivanor.app;

import static com.mivanor.app.Devices.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivanor.app.recommends.ZLRecipeOfTheDayActivity;
import com.mivanor.app.recommends.ZLRecommendsActivity;
import com.mivanor.app.recommends.ZLRecommendsFragment;
import com.mivanor.zlcore.Item;
import com.mivanor.zlcore.Recipe;
import com.mivanor.zlcore.ZLAPIRecipe;
import com.mivanor.zlcore.ZLAPIUser;
import com.mivanor.zlcore.ZLSession;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The fragment screens against the API stand-in, started as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentScreensTest {

    /** Each round of a wait here moves the looper's clock on by this, so that delayed posts come due. */
    static final Duration TICK = Duration.ofMillis(20);

    /** The recipes a grid shows, by title. */
    static ArrayList<String> titles(View root) {
        // The adapter is null until the grid is first filled; the loop guard then yields an empty
        // list instead of throwing, so await conditions can poll this before any result arrives.
        // Every adapter item is cast to Recipe.
        ListAdapter ad = ((GridView) root.findViewById(R.id.grid_view)).getAdapter();
        ArrayList<String> t = new ArrayList<String>();
        for (int i = 0; (ad != null) && (i < ad.getCount()); i++) {
            t.add(((Recipe) ad.getItem(i)).title());
        }
        return t;
    }

    /**
     * Searches from the decor view so the grid is found wherever the screen's fragment put it.
     */
    static ArrayList<String> titles(Activity a) {
        return titles(a.getWindow().getDecorView());
    }

    /** Typing into the filter or search box and pressing Enter. */
    static void type(Activity a, String text) {
        EditText e = (EditText) a.findViewById(R.id.recipe_filter_input);
        e.setText(text);
        // Only the key-down event for Enter is sent, so the screen has to run the filter or search
        // on key-down alone.
        e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Seed recipes fetched from the server and saved in the box. */
    static void saveRecipes(String... zlids) {
        final ArrayList<Recipe> got = new ArrayList<Recipe>();
        // The callback adds every recipe returned, and the wait below holds until the count equals
        // the number of ids asked for. For example, three zlids need three recipes back.
        new ZLAPIRecipe().getRecipes(Arrays.asList(zlids), (status, api, recipes) -> got.addAll(recipes));
        await("the recipes", TICK, () -> got.size() == zlids.length);
        for (Recipe r : got) {
            // Saving puts each fetched recipe in the session's box, which is where the recipe box
            // screen reads them from.
            ZLSession.getSession().save(r);
        }
    }

    /** The list index that the list screen's sync fetches; returns the default list's zlid. */
    static String familyZlid() {
        final ZLSession s = ZLSession.getSession();
        // forceSync fetches the list index. The condition checks for a null list, then a null
        // zlid, before it checks the length, so it can be polled before the sync has created
        // either.
        s.forceSync();
        await("the list index", TICK, () -> s.getListByName("Family") != null && s.getListByName("Family").getZlid() != null
                && s.getListByName("Family").getZlid().length() > 0);
        return s.getListByName("Family").getZlid();
    }

    /** The share screen, opened with the given intent, sending to the given addresses. */
    static Activity share(Intent i, String emails) {
        // setup() runs create, start and resume, so the fields and buttons exist and accept input
        // before the values are set.
        Activity a = Robolectric.buildActivity(ZLShareListActivity.class, i).setup().get();
        ((EditText) a.findViewById(R.id.email_address_field)).setText(emails);
        ((EditText) a.findViewById(R.id.message_field)).setText("  for the weekend ");
        // The click has to switch the screen to its sending view before any reply comes back,
        // because the assert right after it runs with no waiting.
        a.findViewById(R.id.ok_button).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.sending_view).getVisibility());
        return a;
    }

    @Test
    public void sharingAListSendsItAndAnUnknownListIsRefused() {
        // Building ZipList starts the list tab, and that tab's first sync gives Family its zlid.
        // The wait below calls getListByName without a null check, so the Family list must exist
        // locally from the start; only its zlid depends on the sync.
        ZipList zipList = Robolectric.buildActivity(ZipList.class).setup().get();
        final ZLSession s = ZLSession.getSession();
        await("the first sync", TICK, () -> s.getListByName("Family").getZlid().length() > 0); // the list tab's first sync
        // The menu click goes to the tab's current activity, and the share intent it starts is
        // read from the application's record of started activities.
        shadowOf(zipList.getCurrentActivity()).clickMenuItem(Menu.FIRST + 12); // Share with someone
        Intent fromList = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZLShareListActivity.class.getName(), fromList.getComponent().getClassName());
        final Activity sent = share(fromList, "ann@example.com, bob@example.com");
        // A successful share finishes the screen, which is the signal the test waits for.
        await("the share", TICK, () -> sent.isFinishing());

        // a screen closed while sending; its answer comes before the next share's
        Activity closed = share(fromList, "ann@example.com");
        // This screen is cancelled and taken through pause, stop and destroy while its request is
        // still out, so its reply later arrives at a destroyed screen.
        closed.findViewById(R.id.cancel_button).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(closed);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(closed);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(closed);

        // A copy of the share intent with an unknown list zlid, which the server refuses.
        Intent unknown = new Intent(fromList).putExtra(ZLShareListFragment.LIST_ZLID_PARAM, "/lists/nope");
        final Activity refused = share(unknown, "ann@example.com");
        // On a refusal the sending view goes GONE and the screen stays open. The error string is
        // shown as a toast and the typed address is kept, so the share can be tried again.
        await("the refusal", TICK, () -> refused.findViewById(R.id.sending_view).getVisibility() == View.GONE);
        assertFalse(refused.isFinishing());
        assertEquals(refused.getString(R.string.share_list_sending_error), ShadowToast.getTextOfLatestToast());
        assertEquals("ann@example.com", ((EditText) refused.findViewById(R.id.email_address_field)).getText().toString());
    }

    @Test
    public void twoSharesAtOnceEachHearTheirOwnReply() {
        // familyZlid() syncs first, so the first request names a list the server knows.
        String zlid = familyZlid();
        // A slot that still holds 0 means that reply has not arrived yet. The two requests run
        // together, each with its own callback.
        final int[] status = new int[2];
        ArrayList<String> to = new ArrayList<String>(Arrays.asList("ann@example.com"));
        new ZLAPIUser().shareList(zlid, to, null, (s, u) -> status[0] = s);
        new ZLAPIUser().shareList("/lists/nope", to, null, (s, u) -> status[1] = s);
        await("both replies", TICK, () -> status[0] != 0 && status[1] != 0);
        // 200 for the known list and at least 400 for the unknown one shows that each reply
        // reached its own callback and was not swapped with the other.
        assertEquals(200, status[0]);
        assertTrue(status[1] >= 400);
    }

    /** The contacts a picker hands back: contact 5 (raw 5) with one address, contact 7 (raw 12) with two. */
    public static class Contacts extends ContentProvider {
        /**
         * An in-memory database created in onCreate and used by every query.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // Passing null to create gives a database held only in memory, so each provider
            // instance starts with the same rows.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE contacts (_id INTEGER)");
            // data1 and data2 carry the names ContactsContract's data rows use for an email
            // address and its type, which lets the screen's email query run here unchanged.
            db.execSQL("CREATE TABLE data (contact_id INTEGER, raw_contact_id INTEGER, data1 TEXT, data2 INTEGER)");
            db.execSQL("INSERT INTO contacts VALUES (5), (7)");
            db.execSQL("INSERT INTO data VALUES (5, 5, 'cy@example.com', 1), (7, 12, 'di@home.example', 1), (7, 12, 'di@work.example', 2)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A URI under /contacts/ returns the one contact named by its last segment and ignores
            // the caller's selection. For example, a path ending in /contacts/7 gives the row with
            // _id 7. Any other URI queries the data table with the caller's own selection,
            // arguments and order.
            if (uri.getPath().startsWith("/contacts/")) {
                return db.query("contacts", projection, "_id = ?", new String[] { uri.getLastPathSegment() }, null, null, null);
            }
            return db.query("data", projection, selection, args, null, null, order);
        }

        /**
         * The remaining operations do nothing, because the screen only reads contacts.
         */
        @Override
        public String getType(Uri uri) { return null; }
        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Clicking the add-contact button has to start an ACTION_PICK for a result. The reply is a
     * contact URI, CONTENT_URI followed by the id, delivered the way the system picker would
     * return it.
     */
    static void pickContact(Activity a, long id) {
        a.findViewById(R.id.share_list_add_contact_button).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "" + id)));
    }

    @Test
    public void contactsAddTheirEmailWithAChoiceWhenTheyHaveSeveral() {
        // Registering under ContactsContract.AUTHORITY sends the screen's contact queries to the
        // Contacts provider above.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        ActivityController<ZLShareListActivity> screen = Robolectric.buildActivity(ZLShareListActivity.class).setup();
        Activity a = screen.get();
        EditText emails = (EditText) a.findViewById(R.id.email_address_field);

        // Contact 5 has one address, so it goes straight into the field without a dialog.
        pickContact(a, 5);
        assertEquals("cy@example.com", emails.getText().toString());

        // Contact 7 has two addresses, so a choice dialog with two entries opens. The entry picked
        // is appended after the existing text with ", " between them.
        pickContact(a, 7);
        await("the choice", TICK, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, choice.getListView().getAdapter().getCount());
        shadowOf(choice).clickOnItem(1);
        assertEquals("cy@example.com, di@work.example", emails.getText().toString());

        // the choice still works after the device turns while it is open
        pickContact(a, 7);
        // The wait holds until a new dialog replaces the one already answered. recreate() then
        // rebuilds the activity while that dialog is open, and the click goes to the dialog shown
        // after the rebuild.
        await("the choice", TICK, () -> ShadowAlertDialog.getLatestAlertDialog() != choice);
        screen.recreate();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The recreated screen has to keep the earlier addresses and still receive the choice,
        // giving three addresses in the order they were added.
        assertEquals("cy@example.com, di@work.example, di@home.example",
                ((EditText) screen.get().findViewById(R.id.email_address_field)).getText().toString());
    }

    @Test
    public void recipeBoxGridFiltersItsRecipesByTitleAndSource() {
        // Three recipes are fetched and saved before the screen opens, so the grid has content on
        // its first load.
        saveRecipes("/recipes/tomato-basil-pasta", "/recipes/black-bean-tacos", "/recipes/greek-salad");
        Activity a = Robolectric.buildActivity(ZLRecipeBoxActivity.class).setup().get();
        // The grid lists the titles in alphabetical order, not in the order they were saved.
        assertEquals(Arrays.asList("Black Bean Tacos", "Greek Salad", "Tomato Basil Pasta"), titles(a));

        // "green table" appears in none of the titles, so the one match must come from Black Bean
        // Tacos' source.
        type(a, "green table");
        assertEquals(Arrays.asList("Black Bean Tacos"), titles(a));
        // Upper-case "PASTA" still matches "Tomato Basil Pasta", so matching ignores case.
        type(a, "PASTA");
        assertEquals(Arrays.asList("Tomato Basil Pasta"), titles(a));
        // A filter of spaces only is treated as no filter and shows all three.
        type(a, "  ");
        assertEquals(3, titles(a).size());

        GridView grid = (GridView) a.findViewById(R.id.grid_view);
        // Position 2 in the sorted grid is Tomato Basil Pasta. The started intent carries the
        // recipe's description under recipe_description, and the Recipe constructor parses it back
        // to read the title.
        grid.performItemClick(null, 2, 0);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(RecipeViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("Tomato Basil Pasta", new Recipe(view.getStringExtra("recipe_description")).title());
    }

    @Test
    public void recipeSearchShowsTrendingThenATypedSearchWithItsNextPage() {
        final FragmentActivity a = Robolectric.buildActivity(ZLRecipeSearchActivity.class).setup().get();
        // The fragment's isSearching, rSearch, discoveryRecipesList and listener fields are read
        // and set directly from these tests.
        final ZLRecipeSearchFragment f = (ZLRecipeSearchFragment) a.getSupportFragmentManager().findFragmentById(R.id.recipe_search_fragment);
        // Trending has finished once the grid has titles and no request is still running.
        await("trending", TICK, () -> titles(a).size() > 0 && !f.isSearching);
        ArrayList<String> trending = titles(a);
        // The trending feed's titles appear in the server's order, not sorted.
        assertEquals(Arrays.asList("Lemon Garlic Roast Chicken", "Tomato Basil Pasta", "Chocolate Chip Cookies",
                "Black Bean Tacos", "Salmon Rice Bowl"), trending);
        assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());

        type(a, "a");
        // Typing "a" starts a search; the wait holds until its results are on page 2 with nothing
        // in flight, which means the grid's refresh threshold loaded the next page by itself. The
        // two pages together show 7 titles.
        await("page 2", TICK, () -> f.rSearch.getResults() != null && f.rSearch.getResults().getPage() == 2 && !f.isSearching);
        assertEquals(7, titles(a).size());

        // Going back to trending restores the earlier titles and also clears the search box.
        shadowOf(a).clickMenuItem(3000); // view trending
        assertEquals(trending, titles(a));
        assertEquals("", ((EditText) a.findViewById(R.id.recipe_filter_input)).getText().toString());

        ((GridView) a.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        // A result opened from search or trending carries recipe_brief as true, next to its
        // description.
        Intent view = shadowOf(a).getNextStartedActivity();
        assertTrue(view.getBooleanExtra("recipe_brief", false));
        assertEquals("Lemon Garlic Roast Chicken", new Recipe(view.getStringExtra("recipe_description")).title());
    }

    /** ZLRecommendsActivity, moved to the given page, and that page's fragment. */
    static Fragment page(FragmentActivity a, int position) {
        // setCurrentItem without smooth scrolling, followed by idling the main looper, makes the
        // pager attach that page. The tag is the "android:switcher:<pager id>:<position>" form
        // that FragmentPagerAdapter gives its fragments.
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    @Test
    public void itemsYouMayNeedAreAddedToTheChosenList() {
        // The sync gives Family its zlid, and the new Party list is awaited until it has one as
        // well.
        familyZlid();
        final ZLSession s = ZLSession.getSession();
        s.createList("Party");
        await("the new list", TICK, () -> s.getListByName("Party") != null && s.getListByName("Party").getZlid().length() > 0);
        // a current list that is gone: the first list is shown
        RuntimeEnvironment.getApplication().getSharedPreferences("com.mivanor.app.preferences", 0).edit()
                .putString("com.mivanor.app.preferences.current_list", "Gone").commit();
        // The saved current list names a list that does not exist, so the screen falls back to the
        // first list.
        final FragmentActivity a = Robolectric.buildActivity(ZLRecommendsActivity.class).setup().get();
        final ListView items = (ListView) page(a, 0).getView().findViewById(android.R.id.list);
        await("the items", TICK, () -> items.getAdapter().getCount() > 0);

        // Idling lets the list dialog show. Entry 1 is the second list in the dialog.
        shadowOf(a).clickMenuItem(2002); // change list
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog lists = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(lists).clickOnItem(1);
        // The other list's items are ready once its adapter has rows and the loading view has
        // gone.
        await("the other list's items", TICK, () -> items.getAdapter().getCount() > 0 && a.findViewById(R.id.loading).getVisibility() == View.GONE);
        int count = items.getAdapter().getCount();
        String line = ((Item) items.getAdapter().getItem(0)).original();
        // Clicking a row removes it from the suggestions (count minus one) and adds it to Party
        // with the same original line; Party holds exactly that one item.
        shadowOf(items).performItemClick(0);
        assertEquals(count - 1, items.getAdapter().getCount());
        ArrayList<Item> party = s.getItems("Party", 0);
        assertEquals(1, party.size());
        assertEquals(line, party.get(0).original());
    }

    @Test
    public void recipeOfTheDayShowsWithTheRecipeViewsJobs() {
        // the server's contents include one with nothing processed, which is passed over
        final FragmentActivity a = Robolectric.buildActivity(ZLRecipeOfTheDayActivity.class).setup().get();
        final TextView title = (TextView) a.findViewById(R.id.recipe_title);
        // The title is filled in asynchronously, so the wait polls until it reads Tomato Basil
        // Pasta.
        await("the recipe of the day", TICK, () -> "Tomato Basil Pasta".equals(title.getText().toString()));
        ZLSession s = ZLSession.getSession();

        // getRecipes("") returns every recipe in the box, so the save and the delete can be
        // checked by count.
        shadowOf(a).clickMenuItem(Menu.FIRST); // save
        assertEquals(1, s.getRecipes("").size());
        assertEquals("Tomato Basil Pasta", s.getRecipes("").get(0).title());
        shadowOf(a).clickMenuItem(Menu.FIRST + 1); // delete
        assertEquals(0, s.getRecipes("").size());

        // Email is sent through a chooser whose wrapped ACTION_SEND intent has the recipe title as
        // its subject.
        shadowOf(a).clickMenuItem(Menu.FIRST + 2); // email
        Intent email = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("Tomato Basil Pasta", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // With staples handling at its default, adding to the list first opens
        // StaplesDialogActivity. Once the preference is set to false, the same button adds the
        // recipe's items straight to Family, and six items arrive.
        a.findViewById(R.id.recipe_add_to_list_button).performClick();
        Intent staples = shadowOf(a).getNextStartedActivity();
        assertEquals(StaplesDialogActivity.class.getName(), staples.getComponent().getClassName());
        a.getSharedPreferences("com.mivanor.app.preferences", 0).edit()
                .putBoolean("com.mivanor.app.preferences.handle_staples", false).commit();
        a.findViewById(R.id.recipe_add_to_list_button).performClick(); // staples off: straight to the list
        assertEquals(6, s.getItems("Family", 0).size());

        // The web button opens an ACTION_VIEW URL that ends with the recipe's slug.
        a.findViewById(R.id.recipe_view_on_web_button).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().endsWith("/tomato-basil-pasta"));
    }

    @Test
    public void recommendationsShowTheRecipeOfTheDayAndRecipesYouMayLike() {
        // opened before any sync, so the lists have no zlid yet
        final FragmentActivity a = Robolectric.buildActivity(ZLRecommendsActivity.class).setup().get();
        // Page 1 holds the recipe of the day, which has to load even though no sync has given the
        // lists a zlid.
        final TextView rotd = (TextView) page(a, 1).getView().findViewById(R.id.recipe_title);
        await("the recipe of the day", TICK, () -> "Tomato Basil Pasta".equals(rotd.getText().toString()));
        // Page 2 holds a grid of 7 recipes you may like.
        final View like = page(a, 2).getView();
        await("recipes you may like", TICK, () -> titles(like).size() == 7);
        // Refresh empties that grid at once and then fills it again from a new fetch.
        shadowOf(a).clickMenuItem(2001); // refresh
        assertEquals(0, titles(like).size());
        await("recipes you may like", TICK, () -> titles(like).size() == 7);
    }

    @Test
    public void trendingPagesAddUpAndAPausedSearchLetsPagingRunAgain() {
        // The controller is kept so the screen can be paused and resumed later in the test.
        ActivityController<ZLRecipeSearchActivity> c = Robolectric.buildActivity(ZLRecipeSearchActivity.class).setup();
        final FragmentActivity a = c.get();
        final ZLRecipeSearchFragment f = (ZLRecipeSearchFragment) a.getSupportFragmentManager().findFragmentById(R.id.recipe_search_fragment);
        await("trending", TICK, () -> titles(a).size() > 0 && !f.isSearching);
        ArrayList<String> trending = titles(a);
        // a feed of 31 ids, its second page the last one
        f.discoveryRecipesList = new ArrayList<String>(Collections.nCopies(30, "/recipes/none"));
        f.discoveryRecipesList.add("/recipes/greek-salad");
        f.mGridRefreshListener.onRefreshThresholdReached(trending.size());
        await("page 2", TICK, () -> !f.isSearching);
        trending.add("Greek Salad");
        assertEquals(trending, titles(a));

        type(a, "a");
        // A typed search sets isSearching before any reply arrives.
        assertTrue(f.isSearching);
        c.pause().resume(); // the search is cancelled and never answers
        // Pausing cancels the pending search and clears the flag; if the flag stayed set, later
        // paging would never run.
        assertFalse(f.isSearching);
    }

    /** The grid and the recommendations, each put in a container as a fragment transaction does. */
    @Test
    public void gridAndRecommendationsShowInAContainer() {
        // Each fragment is added to a plain FragmentActivity's content view, and
        // executePendingTransactions runs the commit immediately. Its view has a parent only if
        // the transaction placed it in that container.
        for (Fragment f : new Fragment[] { new ZLRecipeGridFragment(), new ZLRecommendsFragment() }) {
            FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
            a.getSupportFragmentManager().executePendingTransactions();
            assertTrue(f.getView().getParent() != null);
        }
    }

    @Test
    public void searchPagingStopsAtItsCapAndAFailedFeedEndsLoading() {
        final FragmentActivity a = Robolectric.buildActivity(ZLRecipeSearchActivity.class).setup().get();
        final ZLRecipeSearchFragment f = (ZLRecipeSearchFragment) a.getSupportFragmentManager().findFragmentById(R.id.recipe_search_fragment);
        await("trending", TICK, () -> titles(a).size() > 0 && !f.isSearching);
        type(a, "a");
        await("page 2", TICK, () -> f.rSearch.getResults() != null && f.rSearch.getResults().getPage() == 2 && !f.isSearching);

        // A threshold of 90 shown items starts no request, while 89 starts one and loads page 3.
        // So 90 is at or past the paging cap, and 89 is below it.
        f.mGridRefreshListener.onRefreshThresholdReached(90);
        assertFalse(f.isSearching);
        f.mGridRefreshListener.onRefreshThresholdReached(89);
        assertTrue(f.isSearching);
        await("page 3", TICK, () -> f.rSearch.getResults() != null && f.rSearch.getResults().getPage() == 3 && !f.isSearching);

        // a feed that fails (or is empty) fetches nothing, ends loading and is asked again on the next resume
        f.mPref.edit().clear().commit();
        // Preferences are cleared so the feed counts as never fetched, and then the feed listener
        // is called by hand with status 0 and null data, as for a failed or empty feed.
        f.fetchDiscovery();
        f.feedListener.onDiscoveryComplete(0, null, null);
        assertFalse(f.isSearching);
        assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());
        // Loading has ended and the hidden indicator shows it; shouldRefreshDiscovery stays true,
        // so the next resume asks for the feed again.
        assertTrue(f.shouldRefreshDiscovery());
    }
}
