/*
 * Shows one recipe. It fills the title, image, ingredients, method steps, yield and source from a
 * Recipe, and offers saving it to the session's recipe box, deleting it, emailing it and adding
 * its ingredients to a shopping list. A recipe arrives through setRecipe or is shown again in
 * onResume. Both paths call refreshRecipeView to fill whatever views exist, then tryAndFetch,
 * which either requests the full recipe and shows a loading view or reveals the full view at once.
 * A successful network reply replaces mRecipe and refreshes again. Views are looked up in
 * onViewCreated, so every view write is null-guarded for calls made before the view exists.
 */
package com.mivanor.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanor.app.view.DisplayListView;
import com.mivanor.app.view.IngredientView;
import com.mivanor.app.view.RemoteImageView;
import com.mivanor.zlcore.Item;
import com.mivanor.zlcore.Recipe;
import com.mivanor.zlcore.ZLAPIRequest;
import com.mivanor.zlcore.ZLAPIResponse;
import com.mivanor.zlcore.ZLSession;
import com.mivanor.zlcore.network.CompoundResponse;
import com.mivanor.zlcore.network.NetworkHandler;

import java.util.ArrayList;

import org.json.JSONObject;

public class ZLRecipeViewFragment extends Fragment {
	/**
	 * The recipe being shown; it is replaced by the fetched full recipe when a network reply
	 * succeeds.
	 */
	private Recipe mRecipe;
	public static final String RECIPE_BRIEF = "recipe_brief";
	public static final String RECIPE_DESCRIPTION = "recipe_description";
	
	private TextView mTitle;
	private TextView mMethodTitle;
	private TextView mIngredTitle;
	private TextView sourceInfo;
	private TextView yieldInfo;
	private RemoteImageView mImage;
	private Button mWebViewButton;
	private DisplayListView methodView;
	private IngredientView ingView;
	private View yieldLayout;
	private ProgressBar loadingProgressIndicator;
	
	private ZLRecipeViewFragmentListener fragListener;
	private View loadingView;
	private View fullView;
	
	private Button addToBoxButton;
	private Button addToListButton;
	
	public interface ZLRecipeViewFragmentListener {
		public void onRecipeAdded();
		public void onRecipeDeleted();
		public void onRecipeStaples();
	}
	
	/**
	 * Option menu ids count up from Menu.FIRST, so each one is distinct; onOptionsItemSelected
	 * switches on them.
	 */
	private static final int MENU_ADD = Menu.FIRST;
	private static final int MENU_DELETE = Menu.FIRST+1;
	private static final int MENU_EMAIL = Menu.FIRST+2;
	private static final int MENU_SHARE = Menu.FIRST+3;
	private static final int MENU_ADD_TO_SHOPPING = Menu.FIRST+4;
	
	/**
	 * When true, tryAndFetch requests the full recipe instead of showing the one held.
	 */
	boolean isBrief;
	/**
	 * Chooses how createStaplesDialog hands the recipe over: by uid when true, by its string form
	 * otherwise.
	 */
	boolean isStoredRecipe;
	
	MetricsProvider mp;
	ZLSession s;
	
	/**
	 * Takes the shared session and metrics provider, and opts into the options menu so
	 * onCreateOptionsMenu runs.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		s = ZLSession.getSession();
		mp = ZipListMetricsProvider.getInstance();
		setHasOptionsMenu(true);
	}
		
	/**
	 * If the view is not built yet, the refresh writes nothing; onResume repeats the refresh and
	 * the fetch once it is.
	 */
	public void setRecipe(Recipe r) {
		mRecipe = r;
		refreshRecipeView();
		tryAndFetch();
	}
	
	public void setFragmentListener(ZLRecipeViewFragmentListener listener) {
		this.fragListener = listener;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.recipe_view, container, false);
		return v;
	}
	
	/**
	 * Caches each child view and wires the three buttons. A lookup gives null when the layout
	 * lacks that id, and the rest of the class checks for that.
	 */
	public void onViewCreated (View v, Bundle savedInstanceState) {
		//look up all of the relevant elements
		mTitle = (TextView) v.findViewById(R.id.recipe_title);
		// Loads a font from the app assets and uses it for the title only.
		Typeface tf = Typeface.createFromAsset(this.getActivity().getAssets(), "SetFireToTheRain.ttf");
		if (mTitle != null) mTitle.setTypeface(tf);
		
		
        mImage = (RemoteImageView) v.findViewById(R.id.recipe_image);
		
        mWebViewButton = (Button) v.findViewById(R.id.recipe_view_on_web_button);
        if (mWebViewButton != null)
        	mWebViewButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openWebView();
				}
        	});
        
        mMethodTitle = (TextView) v.findViewById(R.id.recipe_method_title);
        
        mIngredTitle = (TextView) v.findViewById(R.id.recipe_ingredient_title);
        
        ingView = (IngredientView) v.findViewById(R.id.ingredients);
        //TODO if this is the brief, configure the ingredientview with a checkbox
        if (ingView != null) ingView.setIngredientResourceId(R.layout.ingredient_layout);
        
        methodView = (DisplayListView) v.findViewById(R.id.recipe_method_steps);
        
        addToBoxButton = (Button) v.findViewById(R.id.recipe_add_to_recipe_button);
        if (addToBoxButton!= null) addToBoxButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveRecipe();
			}
        });
        
        addToListButton = (Button) v.findViewById(R.id.recipe_add_to_list_button);
        if (addToListButton!= null) addToListButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addToShoppingList();
			}
        });
        
        sourceInfo = (TextView) v.findViewById(R.id.recipe_source);
        yieldInfo = (TextView) v.findViewById(R.id.recipe_yield);
        yieldLayout = v.findViewById(R.id.recipe_yield_layout);
        
        loadingView = v.findViewById(R.id.loading);
        fullView = v.findViewById(R.id.full_recipe_view);
        loadingProgressIndicator = (ProgressBar) v.findViewById(R.id.loading_indicator);
    	
	}
	
	/**
	 * Repeats the refresh so a recipe set before the view existed gets drawn, then logs a view
	 * event keyed by the recipe uid.
	 */
	@Override
	public void onResume() {
		super.onResume();
		//populate the recipe
		//TODO: screw with the available buttons contingent upon if the recipe is already added
		
		
		if (mRecipe != null) { 
			refreshRecipeView();
			tryAndFetch();
			mp.captureEvent("recipe_box", "view", "recipe_box_view_" + mRecipe.uid(), 0);
		}
	}
	
	/**
	 * For a brief recipe, this starts the request and swaps in the loading view; the reply later
	 * calls showFullRecipe. Otherwise the held recipe is shown at once.
	 */
	public void tryAndFetch() {
		if (isBrief) {
			//launch a request to get the full recipe
			fetchFullRecipe(mRecipe.zlid());
			showLoadingRecipe();

		} else {
			//add to the view
			showFullRecipe();

		}
		
	}
	
	/**
	 * Cancels the pending fetch by the same listener instance passed to ZLAPIRequest.get, so no
	 * reply updates the views of a paused fragment.
	 */
	@Override
	public void onPause() {
		super.onPause();
		ZLAPIRequest.cancelRequest(mListener);
	}
	
	/**
	 * Drops the session and metrics references; refreshRecipeView checks s for null before using
	 * it.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		mp = null;
		s = null;
	}
	
	/**
	 * Copies the recipe into the views. It can run many times, so most branches set visibility or
	 * enabled state both ways rather than assume a fresh layout.
	 */
	void refreshRecipeView() {
		//ensure that the state of the used items is properly displayed...
		if (mRecipe != null) {
			if (mTitle != null) {
				mTitle.setText(mRecipe.title());
			}

			// Asks for an image sized for a 250 by 250 slot.
			if (mImage != null) mImage.setImageSrc(mRecipe.getImageForDimension(250, 250));
			
			if ((mRecipe.method() == null) && (mMethodTitle != null)) { mMethodTitle.setVisibility(View.GONE); }
			// The web button is hidden only for a null URL. An empty URL keeps it visible, and the
			// check further down disables it.
			if ((mRecipe.publisherUrl() == null) && (mWebViewButton != null)) { mWebViewButton.setVisibility(View.GONE); }
			else if (mWebViewButton != null) { mWebViewButton.setVisibility(View.VISIBLE); }
			// A null ingredient list leaves the previous ingredients in place.
			if ((mRecipe.ingredients() != null) && (ingView != null)) {
				ingView.setIngredients(mRecipe.ingredients());
			}
			ArrayList<String> strList = mRecipe.method();
			
			// The method title and steps show only for a non-empty list. A null or empty list
			// clears the steps and hides the title.
			if ((strList != null) && (strList.size() > 0)) {
				if (mMethodTitle != null) mMethodTitle.setVisibility(View.VISIBLE);
				//list populate
				if (methodView != null) methodView.setList(strList);
			} else {
				if (mMethodTitle != null) { mMethodTitle.setVisibility(View.GONE); }		
				if (methodView != null) methodView.clear();
			}
			
			// Disables adding once the uid is already in the session's box; this method never
			// enables the button again.
			if ((s != null) && (s.doesRecipeExist(mRecipe.uid()) && (addToBoxButton != null))) {
				addToBoxButton.setEnabled(false);
			}
			
			String recipeUrl = mRecipe.publisherUrl();
			if ((recipeUrl == null || recipeUrl.length() == 0) && (mWebViewButton != null)) {
				mWebViewButton.setEnabled(false);
			} else if (mWebViewButton != null) {
				mWebViewButton.setEnabled(true);
			}
			
			//hide the yield if we have no value for it
			String yield = mRecipe.yield();
			// INVISIBLE keeps the row's space in the layout; a later refresh with a yield shows it
			// again.
			if (yield.length() > 0) {
				if (yieldInfo != null) yieldInfo.setText(yield);
				if (yieldLayout != null) yieldLayout.setVisibility(View.VISIBLE);
			} else {
				if (yieldLayout != null) yieldLayout.setVisibility(View.INVISIBLE);
			}
			
			String source = mRecipe.source();
			// An empty source leaves the text view as it was.
			if (source.length() > 0) {
				if (sourceInfo != null) sourceInfo.setText(source);
			}
		}
	}
	
	/**
	 * Opens the publisher page in an app that handles a view intent; nothing happens for a null or
	 * empty URL.
	 */
	public void openWebView() {
		String recipeUrl = mRecipe.publisherUrl();
		if (recipeUrl != null && recipeUrl.length() > 0) {
	    	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(mRecipe.publisherUrl()));
	    	startActivity(i);
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Builds four items; onPrepareOptionsMenu sets their enabled states each time the menu is
		// prepared.
		menu.add(0, MENU_ADD_TO_SHOPPING, 0, R.string.recipe_add_to_list);
		menu.add(0, MENU_ADD, 0, R.string.recipe_add).setIcon(android.R.drawable.ic_menu_add);
		menu.add(0, MENU_DELETE, 0, R.string.recipe_delete).setIcon(android.R.drawable.ic_menu_delete);
		menu.add(0, MENU_EMAIL, 0, R.string.recipe_email).setIcon(android.R.drawable.ic_menu_send);
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Add and delete exclude each other: a recipe already in the box can only be deleted, and
		// one not in it can only be added.
		if (mRecipe != null) {
			MenuItem addItem = menu.findItem(MENU_ADD);
			MenuItem deleteItem = menu.findItem(MENU_DELETE);
			
			if (s.doesRecipeExist(mRecipe.uid())) {
				addItem.setEnabled(false);
				deleteItem.setEnabled(true);
			} else {
				addItem.setEnabled(true);
				deleteItem.setEnabled(false);
			}
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case MENU_ADD:
				saveRecipe();
				break;
			case MENU_DELETE:
				deleteRecipe();
				break;
			case MENU_EMAIL:
				emailRecipe();
				break;
			case MENU_ADD_TO_SHOPPING:
				addToShoppingList();
				break;
		}
		return true;
	}
	
	/**
	 * Saves through the session and logs the add. It disables the box button so the recipe can't
	 * be added from it again, then confirms with a toast.
	 */
	private void saveRecipe() {
		s.save(mRecipe);
		mp.captureEvent("recipe_box", "add", "recipe_box_add_" + mRecipe.uid(), 0);
		if (addToBoxButton != null) {
			addToBoxButton.setEnabled(false);
		}
		sendToast(getString(R.string.notification_recipe_add_to_box));
	}
	
	/**
	 * Removes the recipe from the session; the view stays open and the add button keeps its state.
	 */
	private void deleteRecipe() {
		s.delete(mRecipe);
		sendToast(getString(R.string.notification_recipe_deleted));
		
		//TODO: decide if we want to actually finish the view after deletion or not.  It may make sense to do that...
	}
	
	/**
	 * Sends the recipe's share text as HTML through a chooser, with the title as subject.
	 */
	private void emailRecipe() {
		//TODO: find a way to make this do all the funky stuff that it needs to do in order to make the email look nice -- right now
		// it's sort of bleh.. it'd almost be better to make an HTML message that we could send to this thing..  That would probably be the easiest way
		// to do it.
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/html");
		i.putExtra(Intent.EXTRA_SUBJECT, mRecipe.title());
		i.putExtra(Intent.EXTRA_TEXT, mRecipe.getRecipeEmailShareText(getActivity()));
		mp.captureEvent("recipe_box", "email", "recipe_box_email_" + mRecipe.uid(), 0);
		startActivity(Intent.createChooser(i, "Email:"));
	}
	
	/**
	 * Routes either to the staples dialog or straight to the list, based on the saved preference.
	 */
	private void addToShoppingList() {
		// A missing handle_staples key counts as true, so the staples dialog is the default.
		SharedPreferences prefs = this.getActivity().getSharedPreferences("com.mivanor.app.preferences", Context.MODE_PRIVATE);
		boolean supportsStaples = prefs.getBoolean("com.mivanor.app.preferences.handle_staples", true);
		
		if (supportsStaples) {
			this.createStaplesDialog();
		} else {
			this.addItemsToShoppingList();
		}
		
	}
	
	/**
	 * A stored recipe is found again by its uid, with the intent type naming the Recipe class. A
	 * recipe not in the box travels whole as its string form under RECIPE_DESCRIPTION.
	 */
	private void createStaplesDialog() {
		Intent i = new Intent(this.getActivity(), StaplesDialogActivity.class);
		//we need to note for the proper type of object
		if (isStoredRecipe) {
			i.setType("com.mivanor.zlcore.Recipe");
			
			//we put the uid
			i.putExtra("uid", mRecipe.uid());
		} else {
			i.putExtra(RECIPE_DESCRIPTION, mRecipe.toString());
		}
		this.startActivityForResult(i, 200);
	}
	
	/**
	 * Tags every ingredient with the current list name and the recipe uid, then saves each one
	 * through the session. The list name falls back to the default list name resource. The event
	 * and the toast both use the list size: five ingredients log 5 and format the message with 5.
	 */
	protected void addItemsToShoppingList() {
		ArrayList<Item> ingredients = mRecipe.ingredients();
		int size = ingredients.size();
		SharedPreferences prefs = this.getActivity().getSharedPreferences("com.mivanor.app.preferences", Context.MODE_PRIVATE);
		String currentList = prefs.getString("com.mivanor.app.preferences.current_list", this.getResources().getString(R.string.list_default_list_name));
		String uid = mRecipe.uid();
		for (Item i : ingredients) {
			//set the list for all of these bad boys
			i.setList(currentList);
			//set the recipeUID for this ingredient
			i.setRecipeUID(uid);
			s.save(i);
		}
		mp.captureEvent("list", "add", "list_add_" + mRecipe.uid(), size);
		String itemsAddedString = String.format(getString(R.string.notification_ingredients_added_to_list_fmt), size);
		sendToast(itemsAddedString);
	}
	
	private void sendToast(String s) {
		Toast newToast = Toast.makeText(this.getActivity(), s, Toast.LENGTH_SHORT);
		newToast.show();
	}
	
	/**
	 * Hides the recipe body and shows the loading view while the fetch runs.
	 */
	void showLoadingRecipe() {
		if (this.fullView != null) this.fullView.setVisibility(View.GONE);
		if (this.loadingView != null) this.loadingView.setVisibility(View.VISIBLE);
	}
	
	void showFullRecipe() {
		if (this.fullView != null) this.fullView.setVisibility(View.VISIBLE);
		if (this.loadingView != null) this.loadingView.setVisibility(View.GONE);
	}
	
	void fetchFullRecipe(String zlid) {
		// The zlid is appended right after /api with no separator added; the reply goes to
		// mListener.
		ZLAPIRequest.get(ZLSession.getSession(), "/api"+zlid, null, mListener);
	}
	
	/**
	 * Held in a field so onPause can cancel by the same reference. Only a successful reply that
	 * holds a recipe object changes anything, so a failed reply leaves the loading view showing.
	 * The new Recipe is built from that object's JSON text, then drawn and revealed.
	 */
	NetworkHandler.NetworkResponseListener mListener = new NetworkHandler.NetworkResponseListener() {
		public void onNetworkResponse(int code, CompoundResponse r) {
			ZLAPIResponse zr = (ZLAPIResponse) r;
			//check the success of the response
			if (zr.getSuccess()) {
				JSONObject obj = zr.getJSONObject();
				JSONObject recipeRep = obj.optJSONObject("recipe");
				if (recipeRep != null) {
					mRecipe = new Recipe(recipeRep.toString());
					if (mRecipe != null) {
						refreshRecipeView();
						showFullRecipe();
					}
				}
				
			}
		}
	};
}
