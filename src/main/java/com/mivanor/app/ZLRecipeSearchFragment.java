/*
 * Runs a recipe search screen that shows either a paged "discovery" feed of recipes or the results
 * of a text search, both in a grid owned by a separate ZLRecipeGridFragment. Discovery first
 * fetches a list of recipe IDs, then resolves them 30 at a time as the grid scrolls near its end;
 * a text search pages through ZLAPIRecipeSearch results the same way. The isSearching,
 * viewingRecipeDiscovery and hasLoaded flags decide which source the scroll listener pages and
 * whether a request is already running. onResume must run before any search, since it looks up the
 * grid fragment every other method uses.
 */
package com.mivanor.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.mivanor.zlcore.Recipe;
import com.mivanor.zlcore.ZLAPIDiscovery;
import com.mivanor.zlcore.ZLAPIRecipe;
import com.mivanor.zlcore.ZLAPIRecipeSearch;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The fragment that actually allows us to do the recipe search.
 */
public class ZLRecipeSearchFragment extends Fragment 
{
	/**
	 * Menu item IDs; onPrepareOptionsMenu and onOptionsItemSelected look items up by these values.
	 */
	private static final int MENU_VIEW_TRENDING = 3000;
	private static final int MENU_REFRESH_TRENDING = 3001;
	
	private static final String SAVED_SEARCH_STRING = "com.mivanor.app.recipesearch.querystring";
	
	/**
	 * Number of discovery pages resolved so far; it rises only when a page returns at least one
	 * recipe, and fetchDiscovery sets it back to 0.
	 */
	private int currentPage = 0; 
	private final int numberPerPage = 30;
	
	ArrayList<Recipe> recipes;
	ZLAPIRecipeSearch rSearch; 

	ZLAPIDiscovery discovery;
	ArrayList<Recipe> discoveryRecipes;
	ArrayList<String> discoveryRecipesList;
	ZLAPIRecipe recipeResolve;
	
	EditText textInput;
	
	boolean isSearching;
	boolean viewingRecipeDiscovery = true; 
	boolean hasLoaded = false;
	
	ZLRecipeGridFragment rgFrag;
	
	String searchString;
	
	SharedPreferences mPref;
	
	/**
	 * Minimum gap between discovery feed fetches, compared against the time stored by
	 * setLastTimeDiscoveryCompleted.
	 */
	private static final long timeToRefresh = 15 * 60 * 1000; // 15 minutes
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mPref = getActivity().getSharedPreferences("com.mivanor.app.preferences", Context.MODE_PRIVATE);

		setHasOptionsMenu(true);		
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
	{
		View v;		
		
		// The layout is inflated without a parent, so root layout parameters from the XML are not
		// applied.
		v = inflater.inflate(R.layout.zl_recipe_search_layout, null);
		
		textInput = (EditText)v.findViewById(R.id.recipe_filter_input);
		textInput.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
		        boolean handled = false;

				// If the event is a key-down event on the "enter" button
				if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
					(keyCode == KeyEvent.KEYCODE_ENTER)) 
				{
					EditText t = (EditText) v; 
					// Trimming makes "  soup " search for "soup"; trim never returns null, so the
					// null check always passes.
					String toSearch = t.getEditableText().toString().trim(); 
		    		
		    		if (toSearch != null)
		    		{
		    			searchByString(toSearch);
		    			viewingRecipeDiscovery = false;
		    		}
		    		
		    		// Hides the soft keyboard once the search starts so the results grid is
		    		// visible.
		    		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		    	    imm.hideSoftInputFromWindow(t.getWindowToken(), 0);
		    	    
		    	    handled = true;
	
			    }

				return handled;
			}
		});
		
		if (savedInstanceState != null)
		{
			// Only the input text is restored; no search is rerun, and onResume shows discovery
			// again.
			String savedStr = savedInstanceState.getString(SAVED_SEARCH_STRING);
			if (savedStr != null)
				textInput.setText(savedStr);
		}
		
		return v;
	}

	
	@Override
	public void onResume()
	{
		FragmentManager fm = getFragmentManager();
		// The grid fragment is looked up on every resume and held in rgFrag, which every paging
		// and loading method depends on.
		rgFrag = (ZLRecipeGridFragment) fm.findFragmentById(R.id.recipe_list_fragment);
		
		rgFrag.setOnGridRefreshListener(mGridRefreshListener);
		rgFrag.setUsingBrief(true);
		hasLoaded = true;

		rgFrag.hideLoading(false);
		// Fetches discovery only when the stored timestamp is stale; otherwise the grid keeps what
		// it already shows.
		loadDiscovery();
		viewingRecipeDiscovery = true;
		
		super.onResume();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();

		hasLoaded = false;
		
		// Cancels pending requests so their callbacks do not reach a paused fragment. The fields
		// are nulled so later calls create new request objects, and as no callback ends the
		// search, paging is let run again after the next resume.
		cancelAllOutstandingRequests();
		isSearching = false;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Saves the trimmed query so onCreateView can put it back into the input after recreation.
		String searchString = textInput.getEditableText().toString().trim();
		outState.putString(SAVED_SEARCH_STRING, searchString);
	}
	
	/**
	 * Each request object is null-checked, cancelled and dropped; the search also loses its
	 * listener so a late reply is ignored.
	 */
	void cancelAllOutstandingRequests()
	{
		if (discovery != null) {
			discovery.cancelFeedRequests();
			discovery = null; 
		}
		
		if (recipeResolve != null) {
			recipeResolve.cancel();
			recipeResolve = null;
		}
		
		if (rSearch != null) {
			rSearch.cancel();
			rSearch.setListener(null);
			rSearch = null; 
		}
	}
	
	/**
	 * Case-insensitive substring match on title or source; for the query "Pie", a recipe titled
	 * "Apple pie" matches. An empty query matches every recipe with a non-empty title or source.
	 */
	ArrayList<Recipe> findRecipesByFields(ArrayList<Recipe> recipeList, String query)
	{
		ArrayList<Recipe> resultArray = new ArrayList<Recipe>();
		String normalized = query.toLowerCase(); 
		for (Recipe r : recipeList) {
			String title = r.title().toLowerCase();
			String publisher = r.source().toLowerCase(); 
			if ( ((title != null) && (title.length() > 0) && (title.contains(normalized))) || 
				 ((publisher != null) && (publisher.length() > 0) &&  (publisher.contains(normalized)))) {
				resultArray.add(r);
			}
		}
		
		return resultArray;
	}
	
	//// SEARCHING LOGIC
	
	void searchByString(String query)
	{
		
		// Detaches the previous search before starting a new one, so its results cannot be
		// appended to the new query's grid.
		if (rSearch != null) {
			rSearch.cancel();
			rSearch.setListener(null);
			rSearch = null;
		}

		searchString = query;
		
		// On later searches the grid is emptied in place; on the first search a new list is
		// created and handed to the grid.
		if (recipes != null) {
			rgFrag.deleteAllRecipes();
		} else {
			recipes = new ArrayList<Recipe>();
			updateRecipeAdapter();
		}
 
		rSearch = new ZLAPIRecipeSearch();
		rSearch.setListener(mSearchListener);
		rSearch.setBrief(true);
		rSearch.searchWithString(query);
		startSearching();

	}
	
	void startSearching()
	{
		isSearching = true;
		rgFrag.showLoading();
	}
	
	void stopSearching()
	{
		isSearching = false;
		rgFrag.hideLoading(true);
	}
	
	
	void getNextPage()
	{
		if ((searchString == null) || (searchString.length() == 0))
			return;

		// Asks the last result set for its page number and requests the next one on the same
		// search object, so rSearch must already hold results.
		int page = rSearch.getResults().getPage();
		rSearch.getResults().getPerPage();
		
		rSearch.setPage(page + 1);
		
		// The listener is set again because onRecipeSearchReturned detaches it after each page.
		rSearch.setListener(mSearchListener);
		rSearch.searchWithString(searchString);
		
		startSearching();
	}
	
	void updateRecipeAdapter()
	{
		rgFrag.setRecipeArray(recipes);
	}
	
	ZLRefreshGridFragment.OnGridRefreshListener mGridRefreshListener = new ZLRefreshGridFragment.OnGridRefreshListener() 
	{
		public void onRefreshThresholdReached(int currentMax)
		{
			// Pages load only while the grid shows fewer than 90 items, no request is running and
			// the fragment is resumed; the flag picks search paging or discovery paging.
			if ((currentMax < 90) && 
				(!isSearching) &&
				(!viewingRecipeDiscovery) &&
				(hasLoaded))
			{
				
				Log.d("ZipList Application", "Max Reached");
				getNextPage();
			}
			else if ((currentMax < 90) &&
					(viewingRecipeDiscovery) &&
					(!isSearching) &&
					(hasLoaded))
			{
				Log.d("ZipList Application", "Getting Next Discovery Page");
				// Discovery paging starts only after the first page has filled discoveryRecipes.
				if ((discoveryRecipes != null) && (discoveryRecipes.size() > 0)) {
					getDiscoveryNextPage();
				}
			}
		}
	};
	
	ZLAPIRecipeSearch.OnRecipeSearchListener mSearchListener = new ZLAPIRecipeSearch.OnRecipeSearchListener() 
	{
		public void onRecipeSearchReturned(ZLAPIRecipeSearch search)
		{
			// New results are appended below those already in the grid, and the listener is
			// removed until getNextPage sets it again.
			rgFrag.addRecipes(search.getResults().getRecipes());
			search.setListener(null);
			stopSearching();
		}
		
		public void onRecipeSearchErrored(ZLAPIRecipeSearch search, int errorCode, String message)
		{
			Log.d("ZipList Applcation", "Error" + message); 
			stopSearching(); 
		}
		
	};
	
	void switchToDiscovery()
	{
		viewingRecipeDiscovery = true;
		rgFrag.grid.scrollTo(0, 0);
		
		if (discoveryRecipes != null) {
			// The grid gets a copy, so recipes it adds or removes do not change the cached
			// discoveryRecipes.
			rgFrag.setRecipeArray(new ArrayList<Recipe>(discoveryRecipes));
		}
		
		textInput.setText("");
	}
	
	void switchToResults()
	{
		viewingRecipeDiscovery = false;
		rgFrag.grid.scrollTo(0, 0);

	}
	
	//////// DISCOVERY LISTENERS 
	
	void loadDiscovery() 
	{
		// Only fetch when the cached feed is stale
		if (shouldRefreshDiscovery()) {
			fetchDiscovery();
		}
	}
	
	void fetchDiscovery()
	{
		if (discovery != null) {
			discovery.cancelFeedRequests();
			discovery = null;
		}

		discovery = new ZLAPIDiscovery();
		discovery.getFeed(feedListener);
		startSearching();
		// Resetting the page makes the next list response replace the grid instead of appending to
		// it.
		currentPage = 0;
	}
	
	void saveAndFetch(ArrayList<String> strings)
	{
		// Stores the full ID list; getDiscoveryNextPage then takes slices of it by currentPage.
		discoveryRecipesList = strings;	
		getDiscoveryNextPage();
	}
	
	
	void getDiscoveryNextPage()
	{	
		List<String> recipesToFetch = retrievePage(discoveryRecipesList, currentPage, numberPerPage);
		if (recipesToFetch != null) { 
			fetchRecipes(recipesToFetch);			
			startSearching();
		}
	}
	
	boolean shouldRefreshDiscovery()
	{
		// Check to see if the user has been here recently
		long lastSearchTime = mPref.getLong("com.mivanor.app.preferences.last_discovery_search", 0);
		long now = new Date().getTime(); 
		
		// Check if it's been more than 15 mins
		if ((now - lastSearchTime) >= timeToRefresh) {
			return true; 
		}
		
		return false;
	}
	
	void setLastTimeDiscoveryCompleted()
	{
		SharedPreferences.Editor edit = mPref.edit();
		edit.putLong("com.mivanor.app.preferences.last_discovery_search", new Date().getTime());
		// commit writes synchronously, so the time is stored before the method returns.
		edit.commit();
	}
	
	List<String> retrievePage(ArrayList<String> array, int curPage, int numPerPage)
	{
		if (array != null) {
		
			int size = array.size();
			
			// Start comes from the currentPage field; with 45 IDs, page 1 gives start 30 and end
			// 60, clipped to 45, so IDs 30 to 44 return. When start equals the size, an empty list
			// returns; past it, null.
			int start = currentPage * numPerPage;
			int end = start + numPerPage; 
			
			if (start <= size) {
			
				if (end > size) {
					end = start + (size - start);
				}
				
				return array.subList(start, end);
			}
		}
		
		return null;  	
	}
	
	void fetchRecipes(List<String> strings)
	{
		// Cancels any earlier resolve request before creating a new one that reports to
		// listListener.
		if (recipeResolve != null)
			recipeResolve.cancel();
		
		recipeResolve = new ZLAPIRecipe();
		recipeResolve.getRecipes(strings, listListener);
	}
	
	// FEED LISTENER
	ZLAPIDiscovery.ZLAPIDiscoveryFeedListener feedListener = new ZLAPIDiscovery.ZLAPIDiscoveryFeedListener()
	{
		public void onDiscoveryComplete(int status, ZLAPIDiscovery discovery, ZLAPIDiscovery.FeedResults results)
		{
			// The feed has answered; fetching its first page shows loading again.
			stopSearching();
			if (results != null) {
				ArrayList<String> strs = results.getResourceZLIDs();
				if ((strs != null) && (strs.size() > 0)) {
					saveAndFetch(strs);
					// The timestamp is stored only when the feed held IDs, so an empty feed is
					// fetched again on the next resume.
					setLastTimeDiscoveryCompleted();
				}
			}
		}
	};
	
	ZLAPIRecipe.ZLAPIRecipeListListener listListener = new ZLAPIRecipe.ZLAPIRecipeListListener() 
	{
		public void onZLAPIRecipeListComplete(int status, ZLAPIRecipe recipeObj, ArrayList<Recipe> recipes)
		{
			if ((recipes != null) && (recipes.size() > 0)) {			
				// The first page replaces the grid; later pages are added below it.
				if (currentPage == 0) {
					discoveryRecipes = recipes;
					switchToDiscovery();
				} else {
					discoveryRecipes.addAll(recipes);
					// Later pages are always cached but reach the grid only while discovery is
					// shown.
					if (viewingRecipeDiscovery)
						rgFrag.addRecipes(recipes);
				}
				currentPage++;
			}
			
			// Loading stops even when the response is empty, so scrolling can request again.
			stopSearching();
		}
	};
	
	
	//// MENU ITEMS
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
	{		
		MenuItem item1 = menu.add(0, MENU_VIEW_TRENDING, 0, R.string.recipe_discovery_view_trending_recipes);
		item1.setIcon(R.drawable.ic_menu_trending);
		
		MenuItem item2 = menu.add(0, MENU_REFRESH_TRENDING, 0, R.string.recipe_discovery_refresh);
		item2.setIcon(R.drawable.ic_menu_refresh);
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu)
	{
		// "View trending" is hidden while discovery is already on screen.
		if (viewingRecipeDiscovery) {
			menu.findItem(MENU_VIEW_TRENDING).setVisible(false);
		} else {
			menu.findItem(MENU_VIEW_TRENDING).setVisible(true);

		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = false;
		switch (item.getItemId()) { 
			case (MENU_VIEW_TRENDING):
				switchToDiscovery();
				handled = true; 
				break;
				
			case (MENU_REFRESH_TRENDING):
				// Refresh fetches the feed even when the stored timestamp is still recent.
				fetchDiscovery();
				handled = true;
				break;
		}
		
		return handled; 
	}
}
