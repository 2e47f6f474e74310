/*
 * Shows recommended recipes in a grid and hosts a single ad view. Each time the fragment resumes,
 * it empties the grid, starts a new recommendations request and fills the grid from that request's
 * callback; it then resumes the ad and asks for a new one. The ad SDK is set up in onStart and
 * torn down in onStop. Between onResume and onPause the ad is active and a broadcast receiver is
 * registered. The medialetsInitialized flag carries state from that receiver into the ad request
 * on the next resume. The refresh menu item clears the grid and repeats the same load.
 */
package com.mivanor.app.recommends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelView;
import com.mivanor.app.R;
import com.mivanor.app.ZLRecipeGridFragment;
import com.mivanor.app.ads.AdMarvelViewAdapter;
import com.mivanor.zlcore.Recipe;
import com.mivanor.zlcore.ZLAPIRecommendations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ZLRecipesYouMayLikeFragment extends ZLRecipeGridFragment {
	
	/**
	 * The recommendations request in flight. loadRecipes replaces it, and both loadRecipes and
	 * onPause cancel it.
	 */
	ZLAPIRecommendations rec;
	/**
	 * Item id of the refresh entry; onOptionsItemSelected matches against it.
	 */
	static final int MENU_REFRESH 	        			=   2001;
	/**
	 * Starts false and turns true only when the sync-complete broadcast arrives. It is read in
	 * onResume as the string "true" or "false", so a sync that finishes after the ad request only
	 * shows up on the next resume.
	 */
	boolean medialetsInitialized = false;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        super.onCreateView(inflater, container, savedInstanceState);

        // The view returned by the superclass is discarded. This layout is used instead, and grid
        // is pointed at this layout's GridView so recipe arrays set later fill it.
        View v = inflater.inflate(R.layout.recommends_recipes_to_like_layout, container, false);

        grid = (GridView) v.findViewById(R.id.grid_view);

        return v;
    }

    @Override
	public void onStart() {
		super.onStart();
	    // The ad SDK is set up for the MEDIALETS network on every start, with the same map that
	    // onStop passes to uninitialize. Any exception is printed and swallowed, so a failure here
	    // does not stop the fragment from starting.
	    try{
		    Map<AdMarvelUtils.SDKAdNetwork,String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork,String>();
		    publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, "com.mivanor.app");
			AdMarvelView.initialize(getActivity(), publisherIds);
		} catch (Exception e) {
			e.printStackTrace();
	}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Mirrors onStart with an identical publisher map, so setup and teardown stay paired
		// across each start and stop.
		try{
			Map<AdMarvelUtils.SDKAdNetwork,String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork,String>();
			publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, "com.mivanor.app");
			AdMarvelView.uninitialize(getActivity(), publisherIds);
		} catch (Exception e) {
			e.printStackTrace();
	}
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The loading state is reset here, before loadRecipes shows it again for the new request.
		hideLoading(false);

		// Clear the old recipes and start over
		setRecipeArray(new ArrayList<Recipe>());
        loadRecipes();
	    // The receiver is registered here and unregistered in onPause, which ties it to the
	    // visible lifetime. Any exception in this block is printed and skipped, and the ad request
	    // below still runs.
	    try{
		   Map<AdMarvelUtils.SDKAdNetwork,String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork,String>();
		   publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, "com.mivanor.app");
		   AdMarvelView adMarvelView = (AdMarvelView) getActivity().findViewById(R.id.ad_recipe_you_may_like);
		   AdMarvelView.resume(getActivity(), publisherIds, adMarvelView);
		   IntentFilter intentFilter = new IntentFilter();
		   intentFilter.addAction("com.medialets.advertising.ACTION_SYNC_STARTED");
	       intentFilter.addAction("com.medialets.advertising.ACTION_SYNC_COMPLETE");
		   getActivity().registerReceiver(mServiceReceiver, intentFilter);  
		} catch (Exception e) {
			e.printStackTrace();
	}
		
		// The targeting value is taken at this moment. For example, if the sync finished while the
		// fragment was paused, this resume sends "true".
		Map<String,Object> targetParams = new HashMap<String,Object>();
		targetParams.put("medialetsInitialized", ((medialetsInitialized) ? "true" : "false"));
		AdMarvelView aView = (AdMarvelView) getActivity().findViewById(R.id.ad_recipe_you_may_like);
		aView.setListener(new AdMarvelViewAdapter());
		aView.setEnableClickRedirect(true);
		aView.setDisableAnimation(true);
		aView.setEnableAutoScaling(true);
		aView.requestNewAd(targetParams, "YOUR_ADMARVEL_PARTNER_ID", "YOUR_ADMARVEL_SITE_ID", getActivity());


		
	}  
	
	/**
	 * Both sync actions are registered, but only ACTION_SYNC_COMPLETE changes state. A started
	 * action is received and ignored.
	 */
	private final BroadcastReceiver mServiceReceiver = new BroadcastReceiver() {
		 
	    @Override
	    public void onReceive(Context pContext, Intent pIntent) {
	    	
	    	if("com.medialets.advertising.ACTION_SYNC_COMPLETE".equals(pIntent.getAction())){

	            Log.e("admarvel","Medialets: Sync Completed ");
	            medialetsInitialized =true;
	            
	    	}

	    }
	};
	
	@Override
	public void onPause() {
		super.onPause();
	    // Cancels the request that loadRecipes started in onResume before the ad is paused and the
	    // receiver is removed.
	    rec.cancel();
		try{
			Map<AdMarvelUtils.SDKAdNetwork,String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork,String>();
			publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, "com.mivanor.app");
			AdMarvelView adMarvelView = (AdMarvelView) getActivity().findViewById(R.id.ad_recipe_you_may_like);
			AdMarvelView.pause(getActivity(), publisherIds, adMarvelView);
			getActivity().unregisterReceiver(mServiceReceiver);
		} catch (Exception e) {
			e.printStackTrace();
	}

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The ad view is looked up in the activity and destroyed only if it is still found.
		AdMarvelView adMarvelView = (AdMarvelView) getActivity().findViewById(R.id.ad_recipe_you_may_like);
		if (adMarvelView != null) {
			adMarvelView.destroy();
		}
	}
    public void loadRecipes() {

        // Only one request is kept at a time: any earlier one is cancelled and dropped before a
        // new one is created and loading is shown.
        if (rec != null) {
            rec.cancel();
            rec = null;
        }

        rec = new ZLAPIRecommendations();
        showLoading();

        rec.recipesYouMayLike(new ZLAPIRecommendations.OnRecipeYouMayLikeListener() {

            @Override
            public void onRecipesYouMayLikeComplete(int status, ArrayList<Recipe> recipes) {
                // Any 2xx status replaces the grid contents, for example 200 or 204. Any other
                // status, such as 404, leaves the grid as it was, which is empty after onResume.
                // Loading is hidden in both cases.
                if (status>=200 && status<300) {
                	setRecipeArray(recipes);
                	
                }
                hideLoading(true);
            }
        });
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.add(0, MENU_REFRESH, 0, R.string.refresh).setIcon(R.drawable.ic_menu_refresh);
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh deletes the current recipes and then reloads them. Other item ids return false,
		// so this fragment does not consume them.
		switch (item.getItemId()) {

		case MENU_REFRESH:
			
			deleteAllRecipes();
			loadRecipes();
			
		return true;
		
		}
		return false;
	}

}
