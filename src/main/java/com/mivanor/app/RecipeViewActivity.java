/*
 * Shows one recipe (title, image, ingredients, method steps, yield and source) and lets the user
 * save it to the recipe box, delete it, email it, open its publisher page, or send its ingredients
 * to the current shopping list. onCreate resolves the recipe either by uid from the session or by
 * parsing a serialized form, then binds the views. onResume renders the recipe through
 * refreshRecipeView; for a brief recipe it starts a fetch whose listener replaces mRecipe and
 * renders again. The ad view and its sync receiver are set up, resumed, paused and torn down in
 * step with the lifecycle callbacks. Adding to the list goes through StaplesDialogActivity or
 * saves every ingredient directly, depending on a stored preference.
 */
package com.mivanor.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelView;
import com.mivanor.app.ads.AdMarvelViewAdapter;
import com.mivanor.app.view.DisplayListView;
import com.mivanor.app.view.IngredientView;
import com.mivanor.app.view.RemoteImageView;
import com.mivanor.zlcore.InvalidObjectException;
import com.mivanor.zlcore.Item;
import com.mivanor.zlcore.Recipe;
import com.mivanor.zlcore.ZLAPIRequest;
import com.mivanor.zlcore.ZLAPIResponse;
import com.mivanor.zlcore.ZLSession;
import com.mivanor.zlcore.network.CompoundResponse;
import com.mivanor.zlcore.network.NetworkHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RecipeViewActivity extends Activity {
    /**
     * Ids for options-menu items, offset from Menu.FIRST; onOptionsItemSelected dispatches on the
     * same values.
     */
    private final static int MENU_ADD = Menu.FIRST;
    private final static int MENU_DELETE = Menu.FIRST+1;
    private final static int MENU_EMAIL = Menu.FIRST+2;
    private final static int MENU_SHARE = Menu.FIRST+3;
    private final static int MENU_ADD_TO_SHOPPING = Menu.FIRST+4;
    
    // For passing a full recipe representation to the RecipeView activity.
    public static final String RECIPE_DESCRIPTION = "recipe_description";
    // For passing a brief recipe (i.e. missing ingredients) to the RecipeView activity.
    public static final String RECIPE_BRIEF = "recipe_brief";
    
    /**
     * Session singleton used for recipe lookups, saves and deletes; cleared in onDestroy.
     */
    ZLSession s;
    
    private RemoteImageView mImage;
    private TextView mTitle;
    private Button mWebViewButton;
    private IngredientView ingView;
    private DisplayListView methodView;
    
    private TextView mMethodTitle;
    private TextView mIngredTitle;
    
    private TextView yieldInfo;
    private TextView sourceInfo;
    
    private Button addToListButton;
    private Button addToBoxButton;
    
    private View loadingView;
    private View fullView;
    private ProgressBar loadingProgressIndicator;
    
    /**
     * Replaced wholesale by mListener when the full recipe arrives, so other methods always read
     * it through this field.
     */
    private Recipe mRecipe;
    // Is the recipe from my Recipe Box?
    boolean isStoredRecipe;
    // Is the recipe only a brief one that still has to be fetched in full?
    boolean isBrief;
    MetricsProvider mp;
        
    @Override
    public void onStart(){
    	super.onStart();
		
		// Ad SDK start-up with the Medialets publisher id; a failure is only printed, so the
		// recipe screen still works without ads.
		try{
			//Initializing AdMarvel related parameters.
			Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
			publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, "com.mivanor.app");
			AdMarvelView.initialize(this, publisherIds);	
		}catch(Exception e)
		{
			e.printStackTrace();	
		}
    }
    
    /**
     * Set by mServiceReceiver when the Medialets sync completes, and sent as a "true" or "false"
     * target parameter with the next ad request in onResume.
     */
    boolean medialetsInitialized = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.recipe_view);
    	
    	s = ZLSession.getSession();
    	
    	mp = ZipListMetricsProvider.getInstance();
    	
    	Bundle extras = getIntent().getExtras(); 
       	if(extras != null) {
        	// Launch contract: a non-null intent type marks a stored recipe named by the "uid"
        	// extra; otherwise RECIPE_DESCRIPTION carries the serialized recipe.
        	// createStaplesDialog builds intents the same way.
        	String type = getIntent().getType();
        	if (type != null) {
        		String recipeUid = extras.getString("uid");
        		isStoredRecipe = true;
        		
        		mRecipe = s.getRecipe(recipeUid);
        	} else {
        		String recipeRepresentation =  extras.getString(RECIPE_DESCRIPTION); 
        		try {
        			mRecipe = new Recipe(recipeRepresentation);
        		} catch (InvalidObjectException iox) {
        			// On a parse failure mRecipe stays null, which the check below treats as
        			// nothing to show.
        			Log.e("ZipList Application", "RecipeViewActivity::onCreate", iox);
        		}
        		isStoredRecipe = false;
        	}
        	
        	// getBoolean yields false when the extra is absent, so a recipe counts as full unless
        	// the caller says otherwise.
        	isBrief = extras.getBoolean(RECIPE_BRIEF);
        }
       	      	
      	// if we didn't receive a valid recipe to display then don't bother rendering this view.
        if (mRecipe == null){
        	finish();
        }

        mTitle = (TextView)findViewById(R.id.recipe_title);
        // The font is applied to the title only; other text keeps the default typeface.
        final Typeface tf = Typeface.createFromAsset(getAssets(), "SetFireToTheRain.ttf");
		mTitle.setTypeface(tf);
        
        mImage = (RemoteImageView)findViewById(R.id.recipe_image);

        mWebViewButton = (Button)findViewById(R.id.recipe_view_on_web_button);
    	mWebViewButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openWebView();
        	}
       	});
        
        mMethodTitle = (TextView)findViewById(R.id.recipe_method_title);
        mIngredTitle = (TextView)findViewById(R.id.recipe_ingredient_title);
        
        ingView = (IngredientView)findViewById(R.id.ingredients);
        ingView.setIngredientResourceId(R.layout.ingredient_layout);
        methodView = (DisplayListView)findViewById(R.id.recipe_method_steps);
        
        
        addToBoxButton = (Button)findViewById(R.id.recipe_add_to_recipe_button);
        addToBoxButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		saveRecipe();
        	}
        });
        
      
        addToListButton = (Button)findViewById(R.id.recipe_add_to_list_button);
        addToListButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		addToShoppingList();
        	}
        });
        
        sourceInfo = (TextView)findViewById(R.id.recipe_source);
        yieldInfo = (TextView)findViewById(R.id.recipe_yield);

        loadingView = findViewById(R.id.loading);
        fullView = findViewById(R.id.full_recipe_view);
        loadingProgressIndicator = (ProgressBar)findViewById(R.id.loading_indicator);
    }

    @Override
    public void onResume() {
    	super.onResume();
    	 
    	// Views are filled from the current recipe before a container is chosen; for a brief
    	// recipe the full view stays hidden behind the loading view until mListener swaps them.
    	refreshRecipeView();
    	
    	if (isBrief) {
    		// The fetch is keyed by zlid, while storage and metrics use uid.
    		fetchFullRecipe(mRecipe.zlid());
    		showLoadingRecipe();
    	} else {
    		showFullRecipe();
    	}
 
        // One metrics event per resume, keyed by the recipe uid, with value 0.
        mp.captureEvent("recipe_box", "view", "recipe_box_view_" + mRecipe.uid(), 0);
         
    	try{
			Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
			publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, "com.mivanor.app");
			AdMarvelView adMarvelView= (AdMarvelView)findViewById(R.id.ad);
			AdMarvelView.resume(this, publisherIds, adMarvelView);	
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.medialets.advertising.ACTION_SYNC_STARTED");
			intentFilter.addAction("com.medialets.advertising.ACTION_SYNC_COMPLETE");
			// Registered here and unregistered in onPause, so sync broadcasts are only seen while
			// the activity is resumed.
			registerReceiver(mServiceReceiver, intentFilter);	
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	
    	//Showing AdMarvelBanner
        Map<String,Object> targetParams = new HashMap<String,Object>();
        // Reflects the sync state at resume time; a sync that completes after this only shows up
        // in the next resume's request.
        targetParams.put("medialetsInitialized", medialetsInitialized ? "true" : "false");
	
    	AdMarvelView aView = (AdMarvelView) findViewById(R.id.ad);
        aView.setListener(new AdMarvelViewAdapter());
        aView.setEnableClickRedirect(true);
        aView.setDisableAnimation(true);
        aView.setEnableAutoScaling(true);
       	aView.requestNewAd(targetParams, "YOUR_PARTNER_ID", "YOUR_SITE_ID", this);
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	
    	// Cancels a pending full-recipe fetch so mListener cannot update views after pausing;
    	// onResume starts a new fetch if the recipe is still brief.
    	ZLAPIRequest.cancelRequest(mListener);
    	
    	try{   
    		// Making sure Medialets library is notified of the Activity state
    		Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
    		publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, "com.mivanor.app");
    		AdMarvelView adMarvelView= (AdMarvelView)findViewById(R.id.ad);
    		AdMarvelView.pause(this, publisherIds, adMarvelView);	
    		unregisterReceiver(mServiceReceiver);
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    
    @Override
    public void onStop(){
    	super.onStop();
    	
    	try{   
    		// Making sure Medialets library is notified of the Activity state
    		Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
    		publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, "com.mivanor.app");
    		// Pairs with the initialize call in onStart.
    		AdMarvelView.uninitialize(this, publisherIds);	
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	
    	// Drops the references to the shared session and metrics provider once the activity is
    	// gone.
    	s = null;
    	mp = null;
    	
        AdMarvelView adMarvelView= (AdMarvelView)findViewById(R.id.ad);
        if(adMarvelView != null)
	        adMarvelView.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    }
   
    /**
     * Runs on every resume and again after the full recipe arrives. The method title's, web
     * button's and yield row's state is recomputed each time, but the add button is only ever
     * disabled here and never re-enabled.
     */
    void refreshRecipeView() {
    	mTitle.setText(mRecipe.title());
    	mImage.setImageSrc(mRecipe.getImageForDimension(250, 250));
    	
    	// Logic to handle the display of the method, ingredients, Add To List and View On Web Buttons
    	if(mRecipe.method()==null)
    		mMethodTitle.setVisibility(View.GONE);
    	// A null URL hides the button; an empty URL leaves it visible but disabled by the check
    	// further down.
    	if(mRecipe.publisherUrl()==null)
    		mWebViewButton.setVisibility(View.GONE);
    	else
    		mWebViewButton.setVisibility(View.VISIBLE);
   	
    	// When ingredients are null the ingredient view keeps whatever it showed before.
    	if (mRecipe.ingredients() != null) {
    		ingView.setIngredients(mRecipe.ingredients());
    	}

    	ArrayList<String> strList = mRecipe.method();
        if (strList != null && strList.size() > 0) {
        	mMethodTitle.setVisibility(View.VISIBLE);
        	methodView.setList(strList);
        } else {
        	mMethodTitle.setVisibility(View.GONE);
        	methodView.clear();
       }

        // disable "add to recipe" button if this recipe is already saved.
    	if(s.doesRecipeExist(mRecipe.uid())) {
    		addToBoxButton.setEnabled(false);
    	}

    	// disable the "view on web" button if there's no publisher url
    	String recipeUrl = mRecipe.publisherUrl();
    	if(recipeUrl == null || recipeUrl.length()==0) {
    		mWebViewButton.setEnabled(false);
    	} else {
    		mWebViewButton.setEnabled(true);
    	}
    	
    	String yield = mRecipe.yield();
    	// Assumes yield() is non-null; INVISIBLE keeps the row's space in the layout rather than
    	// collapsing it.
    	if(yield.length()>0) {
    		yieldInfo.setText(yield);
    		findViewById(R.id.recipe_yield_layout).setVisibility(View.VISIBLE);
    	} else {
    		findViewById(R.id.recipe_yield_layout).setVisibility(View.INVISIBLE);
    	}
  
    	String source = mRecipe.source();
    	// An empty source leaves the text view's previous content in place.
    	if(source.length()>0) {
    		sourceInfo.setText(source);
    	}
 
    }
    
    /**
     * Hands the publisher URL to whichever app handles ACTION_VIEW; does nothing for a null or
     * empty URL.
     */
    public void openWebView() {
        String recipeUrl = mRecipe.publisherUrl();
        
        if(recipeUrl != null && recipeUrl.length()>0) {
	        Intent i = new Intent(Intent.ACTION_VIEW,  Uri.parse(mRecipe.publisherUrl()));
	        startActivity(i);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	menu.add(0, MENU_ADD_TO_SHOPPING, 0, R.string.recipe_add_to_list);
    	menu.add(0, MENU_ADD, 0, R.string.recipe_add).setIcon(android.R.drawable.ic_menu_add);
    	menu.add(0, MENU_DELETE, 0, R.string.recipe_delete).setIcon(android.R.drawable.ic_menu_delete);
    	menu.add(0, MENU_EMAIL, 0, R.string.recipe_email).setIcon(android.R.drawable.ic_menu_send);
    	return true;
    } 
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
    	MenuItem addItem = menu.findItem(MENU_ADD);
    	MenuItem deleteItem = menu.findItem(MENU_DELETE);
    	
    	// Add and delete are mutually exclusive, decided by whether the recipe box holds this uid;
    	// this is checked each time the menu is shown, so it follows saves and deletes.
    	if (s.doesRecipeExist(mRecipe.uid())) {
    		addItem.setEnabled(false);
    		deleteItem.setEnabled(true);
    	} else {
    		addItem.setEnabled(true);
    		deleteItem.setEnabled(false);
    	}
        return true;	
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
    	// Returns true for any id, including ones the switch does not handle.
    	return true;
    }

    /**
     * Saves to the session, records a metrics event, disables the box button and confirms with a
     * toast; the menu picks up the new state on its next prepare.
     */
    private void saveRecipe() {
		s.save(mRecipe);
        mp.captureEvent("recipe_box", "add", "recipe_box_add_" + mRecipe.uid(), 0);
		addToBoxButton.setEnabled(false);
		sendToast(getString(R.string.notification_recipe_add_to_box));
    }
    
    /**
     * Closes the activity after deleting, since the shown recipe is no longer in the box.
     */
    private void deleteRecipe() {
		s.delete(mRecipe);
		sendToast(getString(R.string.notification_recipe_deleted));
		finish();
    }
    
    private void emailRecipe() {
    	Intent i = new Intent(android.content.Intent.ACTION_SEND);
        // Sent as text/html with the title as subject; the chooser lets the user pick the sending
        // app.
        i.setType("text/html");
		i.putExtra(android.content.Intent.EXTRA_SUBJECT, mRecipe.title());
		i.putExtra(android.content.Intent.EXTRA_TEXT, mRecipe.getRecipeEmailShareText(this));	
        mp.captureEvent("recipe_box", "email", "recipe_box_email_" + mRecipe.uid(), 0);
    	startActivity(Intent.createChooser(i, "Email:"));
    }
    
    private void addToShoppingList() {
    	SharedPreferences prefs = getSharedPreferences("com.mivanor.app.preferences", MODE_PRIVATE);
    	// The preference defaults to true, so the staples dialog is shown unless the user has
    	// turned it off.
    	boolean supportsStaples = prefs.getBoolean("com.mivanor.app.preferences.handle_staples", true); 
    	if(supportsStaples){
    		createStaplesDialog();
    	}
    	else{
    		addItemsToShoppingList();
    	}
    }
    
    private void createStaplesDialog() {
    	Intent i = new Intent(this, StaplesDialogActivity.class);
        // Mirrors onCreate's launch contract: the type marks a stored recipe looked up by uid,
        // otherwise toString serializes the recipe for re-parsing. Request code 200 is only passed
        // on to super in onActivityResult.
        if (isStoredRecipe) {
        	i.setType("com.mivanor.zlcore.Recipe");
        	i.putExtra("uid",  mRecipe.uid());
        } else {
        	i.putExtra(RecipeViewActivity.RECIPE_DESCRIPTION, mRecipe.toString());
        }
        startActivityForResult(i,200);   	
    }
    
    /**
     * Adds every ingredient with no staple filtering. A brief recipe has none until the full
     * recipe arrives. For example, 12 ingredients give an event value of 12 and a toast formatted
     * with 12.
     */
    protected void addItemsToShoppingList() {
    	ArrayList<Item> ingredients = mRecipe.ingredients();
    	if (ingredients == null) {
    		ingredients = new ArrayList<Item>();
    	}
    	int size = ingredients.size();
        SharedPreferences prefs = getSharedPreferences("com.mivanor.app.preferences", MODE_PRIVATE);

        // Uses the stored current list name, falling back to the localized default list name.
        String currentList = prefs.getString("com.mivanor.app.preferences.current_list", 
        							getResources().getString(R.string.list_default_list_name));
    	
        String uid = mRecipe.uid();
        for (Item i : ingredients) {
    		// Each item is tagged with the target list and the owning recipe's uid before the
    		// session saves it.
    		i.setList(currentList);
    		i.setRecipeUID(uid);

    		s.save(i);		
        }
        // The event value is the item count, so 12 ingredients log 12.
        mp.captureEvent("list", "add", "list_add_" + mRecipe.uid(), size);
        
        String itemsAddedString = String.format(getString(R.string.notification_ingredients_added_to_list_fmt), ingredients.size());
        sendToast(itemsAddedString);
    }
    
    private void sendToast(String s) {
    	Toast newToast = Toast.makeText(this, s, Toast.LENGTH_SHORT);
       	newToast.show();
    }
    
    /**
     * showLoadingRecipe and showFullRecipe always set the two containers to opposite visibility.
     */
    void showLoadingRecipe() {
    	fullView.setVisibility(View.GONE);
    	loadingView.setVisibility(View.VISIBLE);
	}
	
	void showFullRecipe() {
		fullView.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
	}
	
	void fetchFullRecipe(String zlid) {
    	// The request path is "/api" followed by zlid as given; the session is fetched anew rather
    	// than read from s.
    	ZLAPIRequest.get(ZLSession.getSession(), "/api" + zlid, null, mListener);
	}
	
	NetworkHandler.NetworkResponseListener mListener = new NetworkHandler.NetworkResponseListener() {
		public void onNetworkResponse(int code, CompoundResponse resp)  {
			// The cast assumes the request layer delivers a ZLAPIResponse to this listener.
			ZLAPIResponse response = (ZLAPIResponse)resp;

			if(response.getSuccess()) {
				// An unsuccessful response or a missing "recipe" object leaves the screen on the
				// loading view.
				JSONObject recipeRep = response.getJSONObject().optJSONObject("recipe");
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
	
	private final BroadcastReceiver mServiceReceiver = new BroadcastReceiver() {
        public void onReceive( Context pContext, Intent pIntent ) {
            
          // Only sync-complete changes the flag; the sync-started action is received but has no
          // effect here.
          if ("com.medialets.advertising.ACTION_SYNC_COMPLETE".equals(pIntent.getAction())) {
            Log.e("admarvel", "Medialets: Sync Completed ");
            medialetsInitialized = true; 
          }
        }
      };
}
