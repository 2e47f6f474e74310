/*
 * Exercises the store screens end to end: searching near a simulated GPS fix or by text, and
 * viewing a found store with its map, call and directions intents. It also covers saving and
 * deleting stores, reordering a store's aisles by dragging, and the ad logging each screen does.
 * Screens are built as separate Robolectric controllers. Helpers open a screen from an intent
 * another screen started, simulate a fix, idle the main looper and wait for list rows to arrive.
 * Stores and items go through the one shared session, which several tests seed first with
 * savedStore.
 */
package com.mivanor.app;

import static com.mivanor.app.Devices.await;
import static com.mivanor.app.Devices.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.mivanor.app.view.TouchListView;
import com.mivanor.zlcore.Item;
import com.mivanor.zlcore.Store;
import com.mivanor.zlcore.ZLSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The stores screens against the API stand-in, started as the app starts them: StoresActivity as
 * its tab does, the others by the intents those screens send.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

	/**
	 * The fix used for nearby searches. Expected distances are measured from here, such as 1.394
	 * mi to the second nearby store.
	 */
	private static final double PIKE_LAT = 47.6097, PIKE_LNG = -122.3422;

	/**
	 * The session the screens share; the stores and items saved through it are what the screens
	 * read.
	 */
	private final ZLSession session = ZLSession.getSession();

	// --- one test a job ---

	@Test
	public void searchFindsStoresNearTheFixAndByText() {
		// The search screen is opened from the intent that the stores tab's search button started.
		StoreSearchActivity search = open(StoreSearchActivity.class,
				next(open(StoresActivity.class, null), R.id.search_store_button));
		ListView list = search.getListView();
		// Nearby results come only after a fix, so all six rows are awaited and the first two
		// checked in distance order.
		fix(PIKE_LAT, PIKE_LNG);
		assertEquals(Arrays.asList("Harbor Fresh Market, Seattle, WA 98101, US 0 mi",
				"Green Basket Grocery, Seattle, WA 98122, US 1.394 mi"), rows(list, 6).subList(0, 2));

		((EditText) search.findViewById(R.id.store_text_query)).setText("harbor");
		search.findViewById(R.id.search_by_store_text).performClick();
		assertEquals(2, rows(list, 2).size());
		// back on the screen, the next fix runs the typed search again, not a nearby one
		Object shown = list.getAdapter();
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(search);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(search);
		fix(47.6154, -122.3135);
		await("the search at the new fix", () -> list.getAdapter() != shown);
		// Two rows, as the typed search gave, rather than the six a nearby search returns.
		assertEquals(2, list.getAdapter().getCount());

		// the search dialog hands the typed text over by SEARCH; no fix, so no place is sent
		StoreSearchActivity typed = open(StoreSearchActivity.class, new Intent(Intent.ACTION_SEARCH)
				.putExtra(SearchManager.QUERY, "bellevue"));
		// Without a fix the row has no distance part, so it holds only the name and the location.
		assertEquals(Arrays.asList("Eastside Market, Bellevue, WA 98004, US"), rows(typed.getListView(), 1));
	}

	@Test
	public void storeFromSearchShowsDetailsMapCallAndDirectionsAndIsAdded() {
		ActivityController<StoresActivity> stores = Robolectric.buildActivity(StoresActivity.class).setup();
		Intent searchIntent = next(stores.get(), R.id.search_store_button);
		// The stores tab goes behind the search screen as it would on a device. It is restarted at
		// the end to show the saved store.
		stores.pause().stop();
		StoreSearchActivity search = open(StoreSearchActivity.class, searchIntent);
		fix(PIKE_LAT, PIKE_LNG);
		rows(search.getListView(), 6);
		// Position 1 is the second nearby row, Green Basket Grocery, which the checks below
		// expect.
		shadowOf(search.getListView()).performItemClick(1);
		StoreViewActivity view = open(StoreViewActivity.class, shadowOf(search).getNextStartedActivity());

		assertEquals("Green Basket Grocery", Devices.text(view, R.id.store_name));
		assertEquals("1400 E Pine St", Devices.text(view, R.id.store_address_line1));
		assertEquals("Seattle, WA 98122, US", Devices.text(view, R.id.store_address_line2));
		assertEquals(View.GONE, view.findViewById(R.id.edit_aisle_button).getVisibility());
		MapView map = (MapView) view.findViewById(R.id.mapview);
		GeoPoint center = map.getController().getCenter();
		// MapView centres are in millionths of a degree, so 47.6154 becomes 47615400; the delta of
		// 1 allows for rounding.
		assertEquals(47615400, center.getLatitudeE6(), 1);
		assertEquals(-122313500, center.getLongitudeE6(), 1);
		assertEquals(1, map.getOverlays().size());

		Intent call = next(view, R.id.call_store_button);
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:2065550112", call.getDataString());
		Intent directions = next(view, R.id.get_directions_button);
		assertEquals(Intent.ACTION_VIEW, directions.getAction());
		assertEquals("http://maps.google.com/maps?saddr=Green%20Basket%20Grocery@47.615400,-122.313500",
				directions.getDataString());

		assertTrue(menu(view, R.string.menu_add_store).isVisible());
		// The toast that follows the menu item shows the store was added.
		assertEquals(view.getString(R.string.store_add_store_notification), ShadowToast.getTextOfLatestToast());
		// Restarting runs the stores tab's start and resume again, which must reload the saved
		// list before any fix and add distances once one arrives.
		stores.restart().start().resume();
		ListView saved = stores.get().getListView();
		assertEquals(Arrays.asList("Green Basket Grocery, Seattle, WA 98122, US"), rows(saved, 1));
		fix(PIKE_LAT, PIKE_LNG);
		// The saved row gains the same 1.394 mi distance the search showed from the same fix.
		assertEquals(Arrays.asList("Green Basket Grocery, Seattle, WA 98122, US 1.394 mi"), rows(saved, 1));
	}

	@Test
	public void aisleDragSavesTheStoresOrderAndTheListFollowsIt() {
		// Three items are seeded, each in its own category, so the default section order is
		// checked before any drag.
		Store store = savedStore("pike");
		for (String[] item : new String[][] { { "2 apples", "produce" }, { "salmon", "seafood" },
				{ "bread", "bakery" } }) {
			session.save(Item.itemWithOriginal(item[0], "Family", item[1]));
		}
		// assertInOrder requires the section names to appear in this order in the list HTML built
		// for the store.
		assertInOrder(session.getItemsHTML("Family", 8, store.uid(), true), "Produce", "Seafood", "Bakery");

		StoreViewActivity view = openSavedStore();
		view.findViewById(R.id.edit_aisle_button).performClick();
		ShadowActivity.IntentForResult edit = shadowOf(view).getNextStartedActivityForResult();
		EditStoreCategoriesActivity aisles = open(EditStoreCategoriesActivity.class, edit.intent);
		// Dragging the first aisle onto the third leaves Seafood first, as the next check shows.
		drag((TouchListView) aisles.getListView(), 0, 2);
		assertEquals("Seafood", ((TextView) aisles.getListView().getChildAt(0)
				.findViewById(android.R.id.text1)).getText().toString());
		aisles.findViewById(R.id.ok_button).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(aisles).getResultCode());
		// Robolectric does not pass results between separately built activities, so the aisle
		// screen's result is handed to the store screen by hand.
		shadowOf(view).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(aisles).getResultIntent());

		// the list screen orders its sections by the store's category path
		assertEquals(Arrays.asList("seafood", "meat", "produce", "bakery"),
				session.getStore(store.uid()).categoryPath().subList(0, 4));
		// The list now follows the stored path, with seafood before produce.
		assertInOrder(session.getItemsHTML("Family", 8, store.uid(), true), "Seafood", "Produce", "Bakery");
	}

	@Test
	public void deleteStoreRemovesItAndClosesTheScreen() {
		savedStore("pike");
		StoreViewActivity view = openSavedStore();
		// Choosing delete finishes the screen at once and empties the saved stores, so a freshly
		// opened list shows no rows.
		assertTrue(menu(view, R.string.menu_delete_store).isVisible());
		assertTrue(view.isFinishing());
		assertTrue(session.getStores().isEmpty());
		assertEquals(0, open(StoresActivity.class, null).getListView().getCount());
	}

	@Test
	public void adBannersAskForAnAdInEachLifecycleStep() {
		for (Class<? extends Activity> screen : Arrays.asList(StoresActivity.class, StoreSearchActivity.class)) {
			// The log is cleared for each screen, so each pass sees only its own messages.
			ShadowLog.clear();
			ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).setup();
			idle();
			assertEquals(Arrays.asList("Initializing Medialets", "Medialets Resume", "Medialets: Banner Ad Failed",
					"Medialets: Flush BannerAdView"), logs("admarvel"));
			assertEquals(Arrays.asList("Ad Failed"), logs("ZL App"));
			c.pause().stop().destroy();
			// Going from pause to destroy adds exactly two ad messages after the four logged
			// during setup, at positions 4 and 5.
			assertEquals(Arrays.asList("Medialets Pause", "UnInitializing Medialets"),
					logs("admarvel").subList(4, 6));
		}
	}

	// --- the rules the jobs rest on ---

	@Test
	public void distanceShowsOnlyWithAFixAndCoordinatesInTheLocalesUnit() throws Exception {
		savedStore("capitol hill");
		// A store with no address or place, and one with the default store id, are saved beside
		// the found store to show which rows are dropped and which lack a distance.
		Store noPlace = new Store("{\"zlid\":\"/stores/nowhere\",\"name\":\"Corner Shop\"}");
		Store any = new Store("{\"uid\":\"" + Store.DEFAULT_STORE_ID + "\",\"name\":\"Any\"}");
		session.save(noPlace);
		session.save(any);
		Locale locale = Locale.getDefault();
		try {
			// The default locale is global to the JVM, so it is restored in finally for the tests
			// that follow. UK makes distances show in kilometres.
			Locale.setDefault(Locale.UK);
			ListView list = open(StoresActivity.class, null).getListView();
			// the default store is left out; no fix yet, so no distances
			assertEquals(Arrays.asList("Green Basket Grocery, Seattle, WA 98122, US", "Corner Shop"),
					rows(list, 2));
			fix(PIKE_LAT, PIKE_LNG);
			// Same store and fix as the mile rows elsewhere: 1.394 mi is 2.243 km. The store
			// without a place still gets no distance.
			assertEquals(Arrays.asList("Green Basket Grocery, Seattle, WA 98122, US 2.243 km", "Corner Shop"),
					rows(list, 2));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void withoutNetworkTheSearchShowsTheMessageAndAsksNothing() {
		// With no active network info, the search shows the message instead of asking the server.
		shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		StoreSearchActivity typed = open(StoreSearchActivity.class, new Intent(Intent.ACTION_SEARCH)
				.putExtra(SearchManager.QUERY, "harbor"));
		assertEquals(typed.getString(R.string.network_not_available), ShadowToast.getTextOfLatestToast());
		idle();
		// Even after idling, no adapter was ever set, so no results arrived.
		assertNull(typed.getListView().getAdapter());
	}

	@Test
	public void aisleEditEndsWithoutOrderWhenCancelledOrNothingMoved() {
		Store store = savedStore("pike");
		ArrayList<String> before = store.categoryPath();
		// Both buttons are tried. When nothing has moved, even OK ends the screen as cancelled
		// with no data.
		for (int button : new int[] { R.id.cancel_button, R.id.ok_button }) {
			StoreViewActivity view = openSavedStore();
			view.findViewById(R.id.edit_aisle_button).performClick();
			EditStoreCategoriesActivity aisles = open(EditStoreCategoriesActivity.class,
					shadowOf(view).getNextStartedActivityForResult().intent);
			// Dropping row 1 onto itself moves nothing.
			drag((TouchListView) aisles.getListView(), 1, 1);
			aisles.findViewById(button).performClick();
			assertTrue(aisles.isFinishing());
			assertEquals(Activity.RESULT_CANCELED, shadowOf(aisles).getResultCode());
			assertNull(shadowOf(aisles).getResultIntent());
		}
		// The store's saved category path is unchanged after both tries.
		assertEquals(before, session.getStore(store.uid()).categoryPath());
	}

	@Test
	public void storeWithoutPhoneOrPlaceHasNoCallButtonNorMap() throws Exception {
		// The phone is only a space and there are no coordinates, so the call button is disabled
		// and the number and the map are hidden.
		Store bare = new Store("{\"zlid\":\"/stores/bare\",\"name\":\"Bare Shop\",\"phone1\":\" \"}");
		StoreViewActivity view = open(StoreViewActivity.class, new Intent()
				.putExtra(StoreViewActivity.STORE_DESCRIPTION, bare.toString()));
		assertFalse(view.findViewById(R.id.call_store_button).isEnabled());
		assertEquals(View.GONE, view.findViewById(R.id.store_phone_number).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.mapview).getVisibility());
	}

	// --- helpers ---

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// Intents taken from another screen are pointed at the class under test. A null intent
		// lets Robolectric make a default one.
		if (intent != null) {
			intent.setClass(context(), screen);
		}
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Clicks the button and returns the intent it started. */
	private static Intent next(Activity activity, int button) {
		activity.findViewById(button).performClick();
		// Takes the oldest started intent off the activity's queue, so each click is paired with
		// the intent it caused. A null here means the button started nothing.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(intent);
		return intent;
	}

	/** Opens the first saved store as the saved-stores list does. */
	private static StoreViewActivity openSavedStore() {
		StoresActivity stores = open(StoresActivity.class, null);
		// Row 0 is the first saved store, and the intent its click starts opens the store screen.
		shadowOf(stores.getListView()).performItemClick(0);
		return open(StoreViewActivity.class, shadowOf(stores).getNextStartedActivity());
	}

	/** Saves the first store that the server finds for the text. */
	private Store savedStore(String query) {
		final List<Store> found = new ArrayList<Store>();
		// Results are added to the found list. The wait must end with at least one store before
		// get(0) is reached.
		session.findStores(query, 0, 0, 5, new ZLSession.OnStoreSearchListener() {
			@Override
			public void onStoreResults(ArrayList<Store> stores, int totalCount, int returnCode) {
				found.addAll(stores);
			}
		});
		await("the store search", () -> !found.isEmpty());
		session.save(found.get(0));
		return found.get(0);
	}

	private static void fix(double lat, double lng) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lng);
		// Time and elapsed realtime are set to now, so the fix carries current timestamps like a
		// real reading.
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		// The shadow location manager hands the fix to the listeners the screens registered, and
		// idle then runs what they posted.
		shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		idle();
	}

	/** Waits for the list to hold count rows and returns each row's texts joined. */
	private static List<String> rows(ListView list, int count) {
		// The adapter must exist and hold exactly count rows; any other count keeps the wait
		// going.
		await(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		idle();
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			// Each row view is built fresh from the adapter, not read from the screen, so rows out
			// of view are included too.
			View row = list.getAdapter().getView(i, null, list);
			String line = text(row, R.id.store_name);
			String location = text(row, R.id.store_location);
			String distance = text(row, R.id.store_distance);
			// An empty part is dropped together with its separator: the name, then ", location",
			// then " distance". A store with only a name, such as Corner Shop, gives just its
			// name.
			line += (location.isEmpty() ? "" : ", " + location) + (distance.isEmpty() ? "" : " " + distance);
			out.add(line);
		}
		return out;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Drags row from by its grabber onto row to and lets go. */
	private static void drag(TouchListView list, int from, int to) {
		// Child indexes count the rows on screen, so the drag expects both rows to be visible.
		View row = list.getChildAt(from);
		View grabber = row.findViewById(R.id.grabber);
		// The touch lands at the grabber's horizontal centre and at each row's vertical middle,
		// with down, move and up 50 ms apart in one gesture.
		float x = grabber.getLeft() + grabber.getWidth() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, middle(row), 0));
		View target = list.getChildAt(to);
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, middle(target), 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, middle(target), 0));
		idle();
	}

	private static float middle(View row) {
		return row.getTop() + row.getHeight() / 2f;
	}

	private static void assertInOrder(String text, String... parts) {
		int at = -1;
		for (String part : parts) {
			// indexOf finds the first occurrence, and each part must lie after the previous one.
			// at starts at -1, so the first part only has to be present. With Produce at 10,
			// Seafood at 40 and Bakery at 70 the check passes; with Seafood at 5 it fails.
			int next = text.indexOf(part);
			assertTrue(part + " after " + at + " in " + text, next > at);
			at = next;
		}
	}

	private static List<String> logs(String tag) {
		List<String> out = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			out.add(item.msg);
		}
		return out;
	}

	private static void idle() {
		// Runs the tasks currently due on the main looper, including those they post in turn.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
