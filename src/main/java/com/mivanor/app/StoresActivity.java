/*
 * Lists the stores saved in the session, leaving out one with a fixed uid. A tapped store opens in
 * StoreViewActivity by uid, which makes it editable there, and the search button launches
 * StoreSearchActivity. The list is rebuilt on every resume. Location fixes from the best-location
 * provider, listened to between onResume and onPause, only update the adapter's location for
 * distances and redraw the list.
 */
package com.mivanor.app;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.mivanor.app.view.StoreAdapter;
import com.mivanor.zlcore.LocationHelper;
import com.mivanor.zlcore.Store;
import com.mivanor.zlcore.ZLSession;

import java.util.ArrayList;

public class StoresActivity extends FragmentActivity implements LocationHelper.BestLocationListener {
	ZLSession session;
	LocationHelper.BestLocationProvider mlManager;
	Location mLastLocation;
	ListView mStoreListView;
	StoreAdapter mStoreAdapter;
	Button searchButton;
	MetricsProvider metrics;
	
	/**
	 * Stands in for ListActivity's method, since this class extends FragmentActivity; it looks up
	 * the standard list id.
	 */
	protected ListView getListView() {
	       return((ListView) findViewById(android.R.id.list));
	}
	
	private final AdapterView.OnItemClickListener onStoreClickHandler =
			new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					startStoreViewActivity(position);
				}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		session = ZLSession.getSession();
		setContentView(R.layout.store_list_layout);
	    mStoreListView = getListView();
	    mStoreListView.setOnItemClickListener(onStoreClickHandler);
	    mlManager = new LocationHelper.BestLocationProvider(
	   		 (LocationManager) getSystemService(Context.LOCATION_SERVICE), true );
	    // No fix yet, so the first adapter is built without a location.
	    mLastLocation = null;
	    searchButton = (Button) findViewById(R.id.search_store_button);
	    searchButton.setOnClickListener(new Button.OnClickListener() {
	    	public void onClick(View v) {
	    		launchStoreSearch();
	    	}
	    });
	    metrics = ZipListMetricsProvider.getInstance();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mlManager.addListener(this);
		mlManager.start();
		setStoreList();
		metrics.view("/stores");
	}
	
	@Override
	protected void onPause() {
			mlManager.removeListener(this);
			mlManager.shutdown();
			super.onPause();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		metrics = null;
	}
	private void startStoreViewActivity(int position) {
		Store store = mStoreAdapter.getItem(position);
		if (store != null) {
			android.content.Intent intent = new android.content.Intent(this, StoreViewActivity.class);
			// StoreViewActivity only checks that a type is set, and if so loads the store by "uid"
			// and makes it editable; the type's value is never read there.
			intent.setType("com.mivanor.zlcore.Recipe"); 
			intent.putExtra("uid", store.uid());
	        startActivity(intent);
		}
	}
	 		
	private void setStoreList() {	
 		ArrayList<Store> storeList = session.getStores();
 		// Leave out the store with this fixed uid.
 		for (Store store : storeList) {
 			if (store.uid().compareTo("http://api.mivanor.com/stores/9a9b4ef5-238e-4b7b-b45b-c2b8d6fdf6ba") == 0) {
 				storeList.remove(store);
 				break;
 			}
 		}
	    // Uses the latest fix, so distances carry over from one resume to the next.
	    mStoreAdapter = new StoreAdapter(this, 0, storeList, mLastLocation);
	    mStoreListView.setAdapter(mStoreAdapter);
   }
	   
	   private void launchStoreSearch(){
		   android.content.Intent intent = new android.content.Intent(this, StoreSearchActivity.class);
		   startActivity(intent);
	   }

	@Override
	public void onLocationChanged(Location location) {
		mLastLocation = location;
		mStoreAdapter.setLocationForDistance(mLastLocation);
		mStoreAdapter.notifyDataSetChanged();
	}
   
}
