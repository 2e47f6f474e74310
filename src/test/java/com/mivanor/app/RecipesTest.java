/*
 * Exercises the recipe screens under Robolectric in the order a user reaches them. Each screen is
 * built and resumed with start, and the intent it sends is taken with next and checked by class.
 * That intent is then passed to start to open the following screen. Helpers cover the search flow,
 * tell a holder image from a downloaded one by bitmap width, and read the items' original text
 * from the session's "Family" list. Tests that must see a state midway hold AsyncTask work with
 * overrideExecutor and run it later on a thread of their own; other waits go through await.
 */
package com.mivanor.app;

import static com.mivanor.app.Devices.await;
import static com.mivanor.app.Devices.menu;
import static com.mivanor.app.Devices.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivanor.app.view.DisplayListView;
import com.mivanor.app.view.IngredientView;
import com.mivanor.app.view.RemoteImageView;
import com.mivanor.zlcore.Item;
import com.mivanor.zlcore.Recipe;
import com.mivanor.zlcore.ZLSession;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The recipe screens against the API stand-in, started as the app starts them: the tabs'
 * activities, and the intents the screens send each other.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

    /**
     * setup() takes the activity through create, start, resume and visible before returning it; a
     * null intent gives a default launch, and RecipePushTest uses this helper too.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The intent of the activity that from started last, checked by class. */
    private static Intent next(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row see two
        // different starts.
        Intent i = shadowOf(from).getNextStartedActivity();
        // The check uses the explicit component's class name, so an intent started without a
        // component does not pass here.
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static int width(View image) {
        // Expects a BitmapDrawable in the view; the width tells images apart, for example 65 for
        // the search row's holder and 64 once the download is in.
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getWidth();
    }

    /** The search tab: a typed query, the results screen, a tap on the first result. */
    private static RecipeViewActivity openFromSearch(String query) throws Exception {
        RecipeSearchActivity search = start(RecipeSearchActivity.class, null);
        ((EditText) search.findViewById(R.id.recipe_search_query_field)).setText(query);
        search.findViewById(R.id.recipe_search_button).performClick();
        RecipeSearchResultsActivity results =
            start(RecipeSearchResultsActivity.class, next(search, RecipeSearchResultsActivity.class));
        ListView list = results.getListView();
        // The adapter is set only when the results arrive, so the list is awaited before the first
        // row is read.
        await("the results", () -> list.getAdapter() != null);
        // getView(0, null, list) builds a fresh row for position 0, which is passed as the clicked
        // view with id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return start(RecipeViewActivity.class, next(results, RecipeViewActivity.class));
    }

    private static ArrayList<String> listed() {
        ArrayList<String> out = new ArrayList<String>();
        // original() gives each item's text as it was added, so tests can compare whole ingredient
        // lines.
        for (Item i : ZLSession.getSession().getItems("Family", 0)) {
            out.add(i.original());
        }
        return out;
    }

    @Test
    public void searchOpensARecipeWithItsParts() throws Exception {
        RecipeSearchActivity search = start(RecipeSearchActivity.class, null);
        ((EditText) search.findViewById(R.id.recipe_search_query_field)).setText("chicken");
        search.findViewById(R.id.recipe_search_button).performClick();
        RecipeSearchResultsActivity results =
            start(RecipeSearchResultsActivity.class, next(search, RecipeSearchResultsActivity.class));
        // The results title quotes the query as typed.
        assertEquals("Recipes for \"chicken\"", results.getTitle().toString());
        ListView list = results.getListView();
        await("the results", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // A row shows the holder image (65 px) first, then the image at the stand-in's URL (64 px).
        RemoteImageView.flushCache();
        View row = list.getAdapter().getView(0, null, list);
        View image = row.findViewById(R.id.recipe_image);
        assertEquals(65, width(image));
        await("the image", () -> width(image) == 64);
        assertEquals("Lemon Garlic Roast Chicken", ((TextView) row.findViewById(R.id.recipe_title)).getText().toString());
        // Clicking the row makes the results screen start RecipeViewActivity, which next picks up.
        list.performItemClick(row, 0, 0);

        RecipeViewActivity view = start(RecipeViewActivity.class, next(results, RecipeViewActivity.class));
        assertEquals("Lemon Garlic Roast Chicken", text(view, R.id.recipe_title));
        assertEquals(6, ((IngredientView) view.findViewById(R.id.ingredients)).getChildCount());
        // Child 1 of the ingredient view holds the lemons line, among the six children counted
        // above.
        assertEquals("2 lemons", ((TextView) ((IngredientView) view.findViewById(R.id.ingredients)).getChildAt(1)).getText().toString());
        assertEquals(3, ((DisplayListView) view.findViewById(R.id.recipe_method_steps)).getChildCount());
        assertEquals("4 servings", text(view, R.id.recipe_yield));
        assertEquals("Harbor Kitchen", text(view, R.id.recipe_source));

        assertEquals(64, width(view.findViewById(R.id.recipe_image)));
        view.findViewById(R.id.recipe_view_on_web_button).performClick();
        // The web button starts an ACTION_VIEW intent whose data is the recipe's page address.
        Intent web = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://127.0.0.1/harbor-kitchen/lemon-garlic-chicken", web.getDataString());

        assertTrue(menu(view, R.string.recipe_email).isEnabled());
        // The started intent carries the mail intent in EXTRA_INTENT, the way a chooser intent
        // wraps its target.
        Intent mail = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Lemon Garlic Roast Chicken", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body's lines are joined with \r\n; passing body as the message prints it whole if
        // the check fails.
        assertTrue(body, body.startsWith("Here is a recipe you might like.\r\nLemon Garlic Roast Chicken\r\n"));
        assertTrue(body, body.contains("Full recipe: http://127.0.0.1/harbor-kitchen/lemon-garlic-chicken"));
    }

    @Test
    public void emailKeepsADollarSignInTheTitle() throws Exception {
        // A description with only zlid and title is enough to open the screen and build the mail.
        Intent shown = new Intent(RuntimeEnvironment.getApplication(), RecipeViewActivity.class)
            .putExtra(RecipeViewActivity.RECIPE_DESCRIPTION, "{\"zlid\":\"/recipes/cheap-pasta\",\"title\":\"Pasta for $1\"}");
        RecipeViewActivity view = start(RecipeViewActivity.class, shown);
        assertTrue(menu(view, R.string.recipe_email).isEnabled());
        Intent mail = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // In Java regex replacement text, $ followed by a digit refers to a group, so this checks
        // that "$1" reaches the body as literal text.
        assertTrue(body, body.startsWith("Here is a recipe you might like.\r\nPasta for $1\r\n"));
    }

    @Test
    public void savedRecipesShowSortedInTheBox() throws Exception {
        RecipeViewActivity chicken = openFromSearch("chicken");
        chicken.findViewById(R.id.recipe_add_to_recipe_button).performClick();
        // Saving shows a toast and turns the button off, so the same recipe cannot be saved twice
        // from this screen.
        assertEquals("Recipe saved to your box", ShadowToast.getTextOfLatestToast());
        assertFalse(chicken.findViewById(R.id.recipe_add_to_recipe_button).isEnabled());
        RecipeViewActivity tacos = openFromSearch("tacos");
        // The box below lists two recipes, so this menu call is what saves the tacos.
        assertTrue(menu(tacos, R.string.recipe_add).isEnabled());

        RecipeBoxActivity box = start(RecipeBoxActivity.class, null);
        // The window title carries the number of saved recipes.
        assertEquals("Recipe Box (2)", shadowOf(box.getWindow()).getTitle().toString());
        ListView list = box.getListView();
        // The rows are ordered by title: "Black Bean Tacos" sorts before "Lemon Garlic Roast
        // Chicken" even though it was saved second.
        assertEquals("Black Bean Tacos", ((Recipe) list.getAdapter().getItem(0)).title());
        assertEquals("Lemon Garlic Roast Chicken", ((Recipe) list.getAdapter().getItem(1)).title());

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        RecipeViewActivity stored = start(RecipeViewActivity.class, next(box, RecipeViewActivity.class));
        assertEquals("Lemon Garlic Roast Chicken", text(stored, R.id.recipe_title));
        // A recipe opened from the box can't be added again, either by its button or by its menu
        // item.
        assertFalse(stored.findViewById(R.id.recipe_add_to_recipe_button).isEnabled());
        assertFalse(menu(stored, R.string.recipe_add).isEnabled());
    }

    @Test
    public void deleteFromTheBoxAndFromTheRecipe() throws Exception {
        openFromSearch("chicken").findViewById(R.id.recipe_add_to_recipe_button).performClick();
        openFromSearch("pasta").findViewById(R.id.recipe_add_to_recipe_button).performClick();
        RecipeBoxActivity box = start(RecipeBoxActivity.class, null);
        ListView list = box.getListView();
        // Idling lets the list lay out its rows, because getChildAt only returns views that have
        // been laid out.
        shadowOf(Looper.getMainLooper()).idle();

        // Long-press the first row (Lemon Garlic Roast Chicken), then Delete in its context menu.
        list.getChildAt(0).performLongClick();
        // The long press opens the context menu as an AlertDialog, and its list holds the menu's
        // labels.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int delete = -1;
        // The Delete entry is found by its label rather than by a fixed position.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(box.getString(R.string.recipe_delete))) delete = i;
        }
        // performItemClick accepts a null view; the position and id passed are both the index of
        // Delete.
        items.performItemClick(null, delete, delete);
        assertEquals(1, list.getAdapter().getCount());
        // The delete reaches the session too, not just the adapter: one recipe is left there.
        assertEquals(1, ZLSession.getSession().getRecipes("").size());
        assertEquals("Tomato Basil Pasta", ZLSession.getSession().getRecipes("").get(0).title());

        // The recipe's own Delete, from the box's other row.
        list.performItemClick(list.getChildAt(0), 0, 0);
        RecipeViewActivity view = start(RecipeViewActivity.class, next(box, RecipeViewActivity.class));
        assertTrue(menu(view, R.string.recipe_delete).isEnabled());
        // Deleting from the recipe screen shows a toast and finishes that screen.
        assertEquals("Recipe deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(view.isFinishing());
        assertEquals(0, ZLSession.getSession().getRecipes("").size());
    }

    @Test
    public void stapleDialogAddsTheTickedIngredientsToTheList() throws Exception {
        RecipeViewActivity view = openFromSearch("chicken");
        view.findViewById(R.id.recipe_add_to_list_button).performClick();
        StaplesDialogActivity dialog = start(StaplesDialogActivity.class, next(view, StaplesDialogActivity.class));
        ExpandableListView lv = dialog.getExpandableListView();
        // Both groups start expanded, so the flat positions below cover every child row.
        assertTrue(lv.isGroupExpanded(0) && lv.isGroupExpanded(1));

        // Rows: 0 "Ingredients", 1-4 the four others (ticked), 5 "Staples", 6 olive oil, 7 salt.
        // Untick the lemons, tick the salt.
        lv.performItemClick(lv.getAdapter().getView(2, null, lv), 2, 2);
        lv.performItemClick(lv.getAdapter().getView(7, null, lv), 7, 7);
        dialog.findViewById(R.id.ok_button).performClick();

        // The count is the four ticked ingredients, minus the unticked lemons, plus the ticked
        // salt: 4 − 1 + 1 = 4.
        assertEquals("4 items added to your list", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isFinishing());
        ArrayList<String> items = listed();
        assertEquals(4, items.size());
        assertTrue(items.containsAll(Arrays.asList("1 whole chicken, about 4 pounds",
            "1 head garlic", "4 sprigs fresh thyme", "1 teaspoon salt")));
        for (Item i : ZLSession.getSession().getItems("Family", 0)) {
            // Each added item records the recipe it came from; the check uses only the end of that
            // id.
            assertTrue(i.recipeUID().endsWith("/recipes/lemon-garlic-chicken"));
        }
    }

    @Test
    public void recipeOfTheDayFromTheButtonAndFromTheLaunchExtra() throws Exception {
        // The Discovery tab as it opens on its own: nothing is fetched until the button.
        DiscoveryActivity discovery = start(DiscoveryActivity.class, null);
        // Opening the tab on its own starts nothing.
        assertNull(shadowOf(discovery).getNextStartedActivity());
        discovery.findViewById(R.id.discovery_rotd_button).performClick();
        // peek leaves the intent in place, so next can then take it and check its class.
        await("the recipe of the day", () -> shadowOf(discovery).peekNextStartedActivity() != null);
        RecipeViewActivity rotd = start(RecipeViewActivity.class, next(discovery, RecipeViewActivity.class));
        assertEquals("Tomato Basil Pasta", text(rotd, R.id.recipe_title));

        // As ZipList hands on a notification's extras to the tab: the fetch starts at once, and
        // only once.
        Intent fromPush = new Intent(RuntimeEnvironment.getApplication(), DiscoveryActivity.class)
            .putExtra(DiscoveryActivity.LAUNCH_ROTD, true).putExtra("alert", "Tomato Basil Pasta");
        // The controller is kept so that the same activity can be paused and resumed later.
        ActivityController<DiscoveryActivity> c =
            Robolectric.buildActivity(DiscoveryActivity.class, fromPush).setup();
        await("the recipe of the day", () -> shadowOf(c.get()).peekNextStartedActivity() != null);
        rotd = start(RecipeViewActivity.class, next(c.get(), RecipeViewActivity.class));
        assertEquals("Tomato Basil Pasta", text(rotd, R.id.recipe_title));
        // A second resume must not fetch again from the same launch extra.
        c.pause().resume();
        // As with the push test, an absence is checked after a fixed wait and a looper idle.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void searchRules() throws Exception {
        // The button follows the text: blank or spaces keep it off.
        RecipeSearchActivity search = start(RecipeSearchActivity.class, null);
        EditText field = (EditText) search.findViewById(R.id.recipe_search_query_field);
        View button = search.findViewById(R.id.recipe_search_button);
        // The field starts empty, so the button starts off.
        assertFalse(button.isEnabled());
        field.setText("   ");
        assertFalse(button.isEnabled());
        field.setText("pasta");
        assertTrue(button.isEnabled());

        // No network: its message, and no search.
        ConnectivityManager cm = (ConnectivityManager) search.getSystemService(Activity.CONNECTIVITY_SERVICE);
        // With no active network the screen shows its message and starts no search.
        shadowOf(cm).setActiveNetworkInfo(null);
        button.performClick();
        assertEquals(search.getString(R.string.network_not_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // SEARCH goes where the search UI sends it: to the searchable activity that this screen's
        // default_searchable names, which takes SEARCH with the recipes' searchable and the query
        // from the search extra; no results gives its message and closes the screen.
        PackageManager pm = search.getPackageManager();
        String pkg = search.getPackageName();
        // GET_META_DATA is needed for metaData to be filled in on the returned info.
        String named = pm.getActivityInfo(search.getComponentName(), PackageManager.GET_META_DATA)
            .metaData.getString("android.app.default_searchable");
        // A name starting with "." is relative to the package, as in the manifest.
        ComponentName target = new ComponentName(pkg, named.startsWith(".") ? pkg + named : named);
        assertEquals(RecipeSearchResultsActivity.class.getName(), target.getClassName());
        ActivityInfo info = pm.getActivityInfo(target, PackageManager.GET_META_DATA);
        // The results activity's searchable meta-data must point at the recipes' searchable XML
        // resource.
        assertEquals(R.xml.searchable_recipes, info.metaData.getInt("android.app.searchable"));
        Intent query = new Intent(Intent.ACTION_SEARCH).setPackage(pkg);
        // The SEARCH action, limited to this package, must resolve to the results activity.
        assertTrue(pm.queryIntentActivities(query, 0).stream()
            .anyMatch(r -> r.activityInfo.name.equals(target.getClassName())));
        // SearchManager.QUERY is the extra that carries the query typed into the search UI.
        query.setComponent(target).putExtra(SearchManager.QUERY, "zucchini bread");
        RecipeSearchResultsActivity results = start(RecipeSearchResultsActivity.class, query);
        await("the results screen to close", results::isFinishing);
        assertEquals("No recipes found for \"zucchini bread\"", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staplesOffAddsEveryIngredientStraight() throws Exception {
        RecipeViewActivity view = openFromSearch("chicken");
        // The preference is changed after the screen opens, so the add action reads it when it
        // runs.
        view.getSharedPreferences(Preferences.PREFERENCES, Activity.MODE_PRIVATE).edit()
            .putBoolean("com.mivanor.app.preferences.handle_staples", false).commit();
        // With staples off, the menu item adds all six lines at once and starts no dialog.
        assertTrue(menu(view, R.string.recipe_add_to_list).isEnabled());
        assertNull(shadowOf(view).getNextStartedActivity());
        assertEquals("6 items added to your list", ShadowToast.getTextOfLatestToast());
        assertEquals(6, listed().size());
        // Olive oil, listed under staples in the dialog, comes through as well.
        assertTrue(listed().contains("2 tablespoons olive oil"));
    }

    @Test
    public void briefRecipeIsFetchedWholeFirst() throws Exception {
        // As the grid screens send it: title and zlid only, marked brief.
        Intent brief = new Intent(RuntimeEnvironment.getApplication(), RecipeViewActivity.class)
            .putExtra(RecipeViewActivity.RECIPE_DESCRIPTION, "{\"zlid\":\"/recipes/greek-salad\",\"title\":\"Greek Salad\"}")
            .putExtra(RecipeViewActivity.RECIPE_BRIEF, true);
        // The fetch is held back until the loading state has been seen.
        ArrayList<Runnable> held = new ArrayList<Runnable>();
        // overrideExecutor swaps the AsyncTask executor, so starting a task only queues its
        // runnable in held.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        RecipeViewActivity view = start(RecipeViewActivity.class, brief);
        // Exactly one task is queued, the full-recipe fetch started on create.
        assertEquals(1, held.size());
        assertEquals("Greek Salad", text(view, R.id.recipe_title));
        assertEquals(View.VISIBLE, view.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.full_recipe_view).getVisibility());
        // No image: the holder (250 px) stays.
        assertEquals(250, width(view.findViewById(R.id.recipe_image)));
        // Add to list before the ingredients come: the dialog opens with nothing to tick.
        assertTrue(menu(view, R.string.recipe_add_to_list).isEnabled());
        StaplesDialogActivity dialog = start(StaplesDialogActivity.class, next(view, StaplesDialogActivity.class));
        // The two rows are the group headers alone, since neither group has any children yet.
        assertEquals(2, dialog.getExpandableListView().getAdapter().getCount());
        // No ingredients yet: adding from the menu adds nothing.
        view.getSharedPreferences(Preferences.PREFERENCES, Activity.MODE_PRIVATE).edit()
            .putBoolean("com.mivanor.app.preferences.handle_staples", false).commit();
        // The return value is not needed; the list stays empty because there are no ingredients to
        // add yet.
        menu(view, R.string.recipe_add_to_list);
        assertEquals(0, listed().size());

        // The held fetch runs on its own thread, the way the executor would run it, and the screen
        // is awaited until the result shows.
        new Thread(held.get(0)).start();
        await("the full recipe", () -> view.findViewById(R.id.full_recipe_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view.findViewById(R.id.loading).getVisibility());
        // Once the fetch is in, the ingredient view holds five lines.
        assertEquals(5, ((IngredientView) view.findViewById(R.id.ingredients)).getChildCount());
        assertTrue(((DisplayListView) view.findViewById(R.id.recipe_method_steps)).getChildCount() > 0);
        // The parts the brief lacked show now.
        assertEquals(View.VISIBLE, view.findViewById(R.id.recipe_yield_layout).getVisibility());
        assertEquals("4 servings", text(view, R.id.recipe_yield));
        View web = view.findViewById(R.id.recipe_view_on_web_button);
        assertTrue(web.getVisibility() == View.VISIBLE && web.isEnabled());
        menu(view, R.string.recipe_add_to_list);
        // The same menu action now adds all five lines.
        assertEquals(5, listed().size());
    }

    @Test
    public void clearingAnImageDropsItAndItsDownload() throws Exception {
        // Emptying the cache makes the first load a real download.
        RemoteImageView.flushCache();
        RemoteImageView image = new RemoteImageView(RuntimeEnvironment.getApplication());
        String url = TestZipListApplication.server().baseUri() + "/images/recipe.png";
        image.setImageSrc(url);
        await("the image", () -> image.getDrawable() != null);
        // A null source clears the drawable at once.
        image.setImageSrc(null);
        assertNull(image.getDrawable());

        ArrayList<Runnable> held = new ArrayList<Runnable>();
        // The download is held back so that the clear happens before it can finish.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        image.setImageSrc(url);
        image.setImageSrc(null);
        Thread download = new Thread(held.get(0));
        download.start();
        // join waits for the download to finish, and the idle delivers what it posted; the
        // drawable stays null, so the late result is not shown.
        download.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(image.getDrawable());
    }
}
