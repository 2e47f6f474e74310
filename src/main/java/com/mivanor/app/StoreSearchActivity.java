/*
 * Lets the user find stores by typed query or by location, open one in StoreViewActivity, and see
 * an ad banner. onCreate wires up the list and the search button. A search intent fills the query
 * box and searches at once; otherwise a best-location provider is built, which onResume starts and
 * onPause shuts down. Searches go to the shared session with this activity as listener, and
 * onStoreResults rebuilds the list adapter with the last location and hides the title-bar spinner
 * that onLocationChanged shows. The ad calls follow the activity lifecycle: initialize in onStart,
 * resume and register in onResume, pause and unregister in onPause, uninitialize in onStop,
 * destroy in onDestroy.
 */
package com.mivanor.app;

import android.app.ListActivity;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelView;
import com.mivanor.app.ads.AdMarvelViewAdapter;
import com.mivanor.app.view.StoreAdapter;
import com.mivanor.zlcore.LocationHelper;
import com.mivanor.zlcore.NetworkHelper;
import com.mivanor.zlcore.Store;
import com.mivanor.zlcore.ZLSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StoreSearchActivity extends ListActivity implements ZLSession.OnStoreSearchListener, LocationHelper.BestLocationListener  {
	ZLSession session;
	MetricsProvider metrics;
	LocationHelper.BestLocationProvider mlManager;
	Location mLastLocation;
	ListView mStoreListView;
	EditText storeInput;
	Button textInputSearch;
	StoreAdapter mStoreAdapter;
	/**
	 * Set only by mServiceReceiver when sync completes, and read in onResume as the "true" or
	 * "false" ad targeting value, so a sync that finishes after onResume only counts at the next
	 * resume.
	 */
	boolean medialetsInitialized = false;
	
	/**
	 * Registered in onResume for both the sync-started and sync-complete actions and unregistered
	 * in onPause; only the complete action changes any state.
	 */
	private final BroadcastReceiver mServiceReceiver = new BroadcastReceiver() {
					/**
					 * Marks Medialets as initialized once its sync has completed.
					 * @param context
					 * @param intent
					 * 
					 */
					@Override
					public void onReceive(Context context, android.content.Intent intent) {
							if ("com.medialets.advertising.ACTION_SYNC_COMPLETE".equals(intent
									.getAction())) {
								Log.e("admarvel", "Medialets: Sync Completed ");
								medialetsInitialized = true;
							}
						}
				
		};
	
	@Override
	public void onStart() {
		super.onStart();
		try {
			Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
			publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, "com.mivanor.app"); 
			AdMarvelView.initialize(this,publisherIds);	
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Must come before setContentView, because window features cannot be requested once
			// content is set; it enables the spinner that onLocationChanged shows and
			// onStoreResults hides.
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			session = ZLSession.getSession();
			metrics = ZipListMetricsProvider.getInstance();
	        setContentView(R.layout.store_search_list_layout);
	        mStoreListView = getListView();
	        mStoreListView.setOnItemClickListener(storeClickListener);
	        storeInput = (EditText) findViewById(R.id.store_text_query);
	        textInputSearch = (Button) findViewById(R.id.search_by_store_text);
	        textInputSearch.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					attemptSearch();
				}	        	
	        });
	        // A search intent skips location setup, so mlManager stays null and mLastLocation too,
	        // and performSearch then sends 0.0, 0.0 as the position.
	        String iAction = this.getIntent().getAction();
	        if ((iAction != null) && iAction.contentEquals("android.intent.action.SEARCH")) {
	        	String searchQuery = getIntent().getStringExtra(SearchManager.QUERY);
	        	storeInput.setText(searchQuery);
	        	attemptSearch();
			} else {
				initializeLocation();
			}
	    }
	 
    protected void onResume() {
			super.onResume();
			// mlManager is null when the activity was opened by a search intent.
			if (mlManager != null) {
				mlManager.addListener(this);
				mlManager.start();
			}
			metrics.view("/store_search");
			try {
				Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
				publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, "com.mivanor.app");
				AdMarvelView adMarvelView = (AdMarvelView) findViewById(R.id.ad);
				AdMarvelView.resume(this, publisherIds, adMarvelView);
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("com.medialets.advertising.ACTION_SYNC_STARTED");
				intentFilter
						.addAction("com.medialets.advertising.ACTION_SYNC_COMPLETE");

				registerReceiver(mServiceReceiver, intentFilter );
			} catch (Exception e) {
				e.printStackTrace();
			}

			Map<String, Object> targetParams = new HashMap<String, Object>();


			if (medialetsInitialized) {
				targetParams.put("medialetsInitialized", "true");
			} else {
				targetParams.put("medialetsInitialized", "false");
			}
												

			AdMarvelView aView = (AdMarvelView) findViewById(R.id.ad);

			aView.setListener(new AdMarvelViewAdapter());

			aView.setEnableClickRedirect(true);
			aView.setDisableAnimation(true);
			aView.setEnableAutoScaling(false);

			aView.requestNewAd(targetParams, "YOUR_ADMARVEL_PARTNER_ID", "YOUR_ADMARVEL_SITE_ID", this);


    }
	    
    protected void onPause() {
		// Paired with addListener and start in onResume, so location listening spans only resume
		// to pause.
		if (mlManager != null) {
			mlManager.shutdown();
		}  
		super.onPause();
		try {
			Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
			publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, "com.mivanor.app");
			AdMarvelView adMarvelView = (AdMarvelView) findViewById(R.id.ad);
			AdMarvelView.pause(this, publisherIds, adMarvelView);
			unregisterReceiver(mServiceReceiver);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	    
	@Override
	public void onStop() {
		super.onStop();
		try {
			Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
			publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, "com.mivanor.app");
			AdMarvelView.uninitialize(this, publisherIds);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	 @Override
	 public void onDestroy(){
		 super.onDestroy();
	     metrics = null;
	  	 AdMarvelView adMarvelView = 
	  	(AdMarvelView) findViewById(R.id.ad);
	  	 if (adMarvelView != null) {
	  		 adMarvelView.destroy();
	  	 }
	 }
	 
	 /**
	  * Only called from onCreate when the activity was not opened by a search intent; listening
	  * begins in onResume.
	  */
	 private void initializeLocation() {
		 mlManager = new LocationHelper.BestLocationProvider(
				 (LocationManager) getSystemService(Context.LOCATION_SERVICE), true );
	 }
	 
	 @Override
	 public void onStoreResults(ArrayList<Store> storeList, int totalCount, int status) {
		   // A new adapter replaces the list on each result; totalCount and status are not read,
		   // so every result is shown the same way whatever its status.
		   mStoreAdapter = new StoreAdapter(this, 0, storeList, mLastLocation);
		   mStoreListView.setAdapter(mStoreAdapter); 
		   setProgressBarIndeterminateVisibility(false);
	 }
	 
	 public void attemptSearch() {
			// Without a network only a short toast appears and no search is sent.
			if (NetworkHelper.isNetworkAvailable(this)) {
				performSearch();
			} else {
				ToastHelper.shortToast(this,R.string.network_not_available);
			}		
	 }
	 private final AdapterView.OnItemClickListener storeClickListener =
			new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					startStoreViewActivity(position);
				}
	};
	 private void startStoreViewActivity(int position) {
			// Position indexes the adapter built by the latest onStoreResults; the Store is passed
			// as its string form, which StoreViewActivity parses back with new Store(...).
			Store storeObj = mStoreAdapter.getItem(position);
			android.content.Intent intent = new android.content.Intent(this, StoreViewActivity.class);
			intent.putExtra(StoreViewActivity.STORE_DESCRIPTION, storeObj.toString());
	        startActivity(intent);
		}

	 private void getLastLocation() {
			Location possibleLastLocation = mlManager.getLastLocation();
			if (possibleLastLocation != null) {
				Long delta = System.currentTimeMillis() - possibleLastLocation.getTime();
				// Accepts the cached fix only if it is under 60 000 ms old; a fix taken 90 s ago
				// leaves mLastLocation unchanged.
				if (delta < (1000 * 60)) {
					mLastLocation = possibleLastLocation;
				}
			}			
	 }
	 
	@Override
	public void onLocationChanged(Location location) {
		mLastLocation = location;
		double lat = location.getLatitude();
		double lon = location.getLongitude();
	    // Every location fix runs the search again, not only the first one: with the text in the
	    // query box, so that a typed search keeps its results; with none, nearby stores.
	    session.findStores(storeInput.getEditableText().toString().trim(), lat, lon, 5, this);
		// Only fixes with both coordinates nonzero are logged, formatted with Locale.US to two
		// decimals, e.g. 40.7128, -74.0060 gives "store_search_40.71,-74.01".
		if ((lat != 0) && (lon != 0)) {
			String eventString = String.format(Locale.US, "%.2f,%.2f", lat, lon); 
			metrics.captureEvent("store","search", "store_search_"+eventString,0);
		}
		// The spinner stays on until onStoreResults turns it off.
		setProgressBarIndeterminateVisibility(true);
	}
	
	private  void performSearch() {
		// With no known location the search is sent with 0.0, 0.0.
		double lat = 0.0;
		double lon = 0.0;
		if (mLastLocation != null) {
			lat =  mLastLocation.getLatitude();
	        lon =  mLastLocation.getLongitude();
		}
		String editTextValue = storeInput.getEditableText().toString();
		editTextValue = editTextValue.trim();
		// An empty or whitespace-only query does nothing at all: no metric, no search, no toast.
		if (editTextValue.length() > 0) {
		    metrics.captureEvent("store","search", "store_search_"+editTextValue,0);
		    session.findStores(editTextValue, lat, lon, 5, this);
		}	
	}
}
