package com.mivanor.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelView;
import com.mivanor.app.ads.AdMarvelViewAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for those users using activities instead of fragments.
 */
public class AdMarvelHelper {

	/**
	 * Keeps the activity and the view ID. The view is looked up again on every call rather than
	 * stored.
	 */
	private Activity mActivity = null;
	private int mViewId = -1;
	
	/**
	 * @param act -- activity we're wrapping
	 * @param id -- resource ID of the ad view
	 */
	public AdMarvelHelper(Activity act, int id) {
		mActivity = act;
		mViewId = id;
	}

	public Activity getActivity() {
		return mActivity;
	}

	/**
	 * Returns null and logs an error when no view has this ID or the view is not an AdMarvelView.
	 * Callers must handle null.
	 */
	public AdMarvelView getAdView() {
		
		// Get this and log it if we don't find it.
		View v = getActivity().findViewById(mViewId);
		if ((v == null) || !(v instanceof AdMarvelView)) {
			Log.e("AdMarvelHelper", "Missing AdMarvelView for view ID: " + 
					mViewId + " in activity: " + 
					getActivity().getLocalClassName());
			v = null;
		}
		
		return (AdMarvelView) v;		
	}
	
	/**
	 * Call from the activity's onResume, with onPause called from its onPause, so each receiver
	 * registration has a matching unregister.
	 */
	public void onResume() {

		try {
			Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = 
				new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
			
			publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, 
					"com.mivanor.app");
			
			AdMarvelView adMarvelView = getAdView();
			
			// adMarvelView may be null here. Any exception is printed, and the ad setup below
			// still runs.
			AdMarvelView.resume(getActivity(), publisherIds, adMarvelView);
			
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.medialets.advertising.ACTION_SYNC_STARTED");
			intentFilter.addAction("com.medialets.advertising.ACTION_SYNC_COMPLETE");
			
			getActivity().registerReceiver(mServiceReceiver, intentFilter);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		

		/**
		 * Below code is to pass the valid medialets sync status to AdMarvel back 
		 * end.
		 */
		Map<String, Object> targetParams = new HashMap<String, Object>();
		// Sends the sync state known at this moment as "true" or "false". A sync that completes
		// later is reported only on the next resume.
		targetParams.put("medialetsInitialized", (medialetsInitialized ? 
				"true" : "false"));
					
		AdMarvelView aView = getAdView();
		// A second lookup; no ad is requested when the view is missing.
		if (aView != null) {
	
			/**
			 * AdMarvelViewAdapter need to be extended only if advance control over the 
			 * ad view is needed.  
			 */ 
			aView.setListener(new AdMarvelViewAdapter());
	
			/**
			 * Enabling the ability of AdMarvel to redirect to the URLs when an ad is clicked
			 */
			aView.setEnableClickRedirect(true);
	
			/**
			 * To display Ads without animations
			 */
			aView.setDisableAnimation(true);
			/**
			 * Enable auto scaling of ads
			 */
			aView.setEnableAutoScaling(true);
	
	
			/**
			 * Request a ad 
			 */
			aView.requestNewAd(targetParams, ADMARVEL_PARTNER_ID, 
				ADMARVEL_SITE_ID, getActivity());
			
		}
	}

	public void onPause() {
		try {
			Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = 
				new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
				
				publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, 
				"com.mivanor.app");
		
			AdMarvelView adMarvelView = getAdView();

			AdMarvelView.pause(getActivity(), publisherIds, adMarvelView);
				
			// Throws if onResume did not register the receiver; the catch swallows it.
			getActivity().unregisterReceiver(mServiceReceiver);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Paired with onStop; both pass the same publisher map.
	 */
	public void onStart() {
		try {
			Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = 
				new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
				
			publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, 
					"com.mivanor.app");

			AdMarvelView.initialize(getActivity(), publisherIds);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onStop() {
		try {
			Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = 
				new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
				
			publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, 
					"com.mivanor.app");

			AdMarvelView.uninitialize(getActivity(), publisherIds);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks the view up again. If it is no longer found, nothing is destroyed.
	 */
	public void onDestroy() {
		AdMarvelView adMarvelView = getAdView();
		if (adMarvelView != null) {
			adMarvelView.destroy();
		}
	}


	// Medialets
	boolean medialetsInitialized = false;

	/** Named arguments */
	final static String ADMARVEL_PARTNER_ID = "YOUR_ADMARVEL_PARTNER_ID";
	/**
	 * Unlike the fragment, this site ID is fixed and cannot be overridden.
	 */
	final static String ADMARVEL_SITE_ID = "40039";
	
	/**
	 * Sync message handler
	 */
	private final BroadcastReceiver mServiceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context pContext, final Intent pIntent) {
			if ("com.medialets.advertising.ACTION_SYNC_COMPLETE".equals(pIntent.getAction())) {
				Log.e("admarvel", "Medialets: Sync Completed ");
				medialetsInitialized = true;
			}
		}
	};
}
