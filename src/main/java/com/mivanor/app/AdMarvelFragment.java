/*
 * Shows an AdMarvel ad view inside a support fragment and ties the ad library's lifecycle to the
 * fragment's own. onStart initializes the library with a Medialets publisher map and onStop
 * uninitializes it. onResume resumes the library, registers a Medialets sync receiver and requests
 * an ad; onPause pauses the library and unregisters that receiver. The site ID comes from a layout
 * attribute in onInflate, is replaced by a fragment argument in onCreate, and falls back to a
 * default in onResume. The receiver sets medialetsInitialized when a sync-complete broadcast
 * arrives, and later ad requests send that flag as a targeting parameter.
 */
package com.mivanor.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelView;
import com.mivanor.app.ads.AdMarvelViewAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility fragment for integrating AdMarvel library.
 */
public class AdMarvelFragment extends Fragment {

	// Medialets
	boolean medialetsInitialized = false;

	/** Named arguments */
	final static String ADMARVEL_SITE_ID_KEY = "siteId";
	/**
	 * Partner ID sent with the ad request made in onResume.
	 */
	final static String ADMARVEL_PARTNER_ID = "YOUR_ADMARVEL_PARTNER_ID";
	/**
	 * Site ID used when neither the layout attribute nor the fragment arguments supplied one; it
	 * is applied in onResume, not here.
	 */
	final static String DEFAULT_SITE_ID = "40035";

	/** Instance variables */
	AdMarvelView mAdView;
	/**
	 * Stays null until onInflate or onCreate finds a value; onResume fills in DEFAULT_SITE_ID if
	 * it is still null at request time.
	 */
	String mSiteId;
	
	/**
	 * Runs only when the fragment is declared in a layout, and before onCreate, so a fragment
	 * argument read in onCreate overrides the XML attribute. A missing attribute leaves mSiteId
	 * unchanged.
	 */
	@Override
	public void onInflate(Activity activity, AttributeSet attrs,
			Bundle savedInstanceState) {
		super.onInflate(activity, attrs, savedInstanceState);
		
		TypedArray a = activity.obtainStyledAttributes(attrs, 
				R.styleable.AdMarvelFragmentArguments);
		// First attribute of the styleable holds the site ID
		String siteId = a.getString(R.styleable.AdMarvelFragmentArguments_siteId);
		if (siteId != null) {
			mSiteId = siteId;
		}
		a.recycle();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle args = getArguments();
		// The containsKey guard keeps the XML value when the bundle lacks the key; a key that is
		// present with a null value sets mSiteId back to null, and onResume then uses the default.
		if (args != null && args.containsKey(ADMARVEL_SITE_ID_KEY)) {
			mSiteId = args.getString(ADMARVEL_SITE_ID_KEY);
		}
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ad_marvel_fragment, container, false);
        // mAdView is null if the layout has no view with this ID; onResume and onDestroy check for
        // null before touching it.
        mAdView = (AdMarvelView) v.findViewById(R.id.ad_marvel_fragment_view);
        return v;
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		
        if (mAdView != null) {
        	mAdView.destroy();
        }
	}

	@Override
	public void onPause() {
		super.onPause();

        // Exceptions from the ad library or from unregistering are caught and printed. This covers
        // a receiver that never got registered because onResume threw before registering it.
        try {
			Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = 
				new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
			
			publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, 
					"com.mivanor.app");
			
			AdMarvelView.pause(getActivity(), publisherIds, mAdView);
			
			getActivity().unregisterReceiver(mServiceReceiver);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onResume() {
		super.onResume();

        try {
			Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = 
				new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
			
				
			publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, 
				"com.mivanor.app");

				// The library is resumed before the receiver is registered. If resume throws,
				// registration is skipped, but the ad request below still runs.
				AdMarvelView.resume(getActivity(), publisherIds, mAdView);

				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("com.medialets.advertising.ACTION_SYNC_STARTED");
				intentFilter.addAction("com.medialets.advertising.ACTION_SYNC_COMPLETE");

				getActivity().registerReceiver(mServiceReceiver, intentFilter);

		} catch (Exception e) {
			e.printStackTrace();
		}
		

        /**
         * Below code is to pass the valid medialets sync status to AdMarvel back end.
         */
        Map<String, Object> targetParams = new HashMap<String, Object>();
        // The receiver registered above cannot have fired yet within this call, so the value sent
        // reflects only syncs from earlier resumed periods; the first resume always sends "false".
        targetParams.put("medialetsInitialized", (medialetsInitialized ? 
        		"true" : "false"));
        
        if (mAdView != null) {

			/**
			 * AdMarvelViewAdapter need to be extended only if advance control over the 
			 * ad view is needed.  
			 */ 
			mAdView.setListener(new AdMarvelViewAdapter());
			
			/**
			 * Enabling the ability of AdMarvel to redirect to the URLs when an ad is clicked
			 */
			mAdView.setEnableClickRedirect(true);
			
			/**
			 * To display Ads without animations
			 */
			mAdView.setDisableAnimation(true);
			/**
			 * Enable auto scaling of ads
			 */
			mAdView.setEnableAutoScaling(true);

			// The default is written into mSiteId, so later resumes keep using it.
			if (mSiteId == null) {
				mSiteId = DEFAULT_SITE_ID;
			}

			/**
			 * Request a ad 
			 */
				mAdView.requestNewAd(targetParams, ADMARVEL_PARTNER_ID, 
					mSiteId,
					getActivity());


        }

	}

	@Override
	public void onStart() {
		super.onStart();

        try {
			Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = 
				new HashMap<AdMarvelUtils.SDKAdNetwork, String>();	
			
			publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, 
					"com.mivanor.app");

			// Pairs with uninitialize in onStop; both use the same single-entry Medialets map.
			AdMarvelView.initialize(getActivity(), 
					publisherIds);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		super.onStop();

        try {
			Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = 
				new HashMap<AdMarvelUtils.SDKAdNetwork, String>();	
			
			publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, 
					"com.mivanor.app");

			AdMarvelView.uninitialize(getActivity(), 
					publisherIds);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sync message handler
	 */
	private final BroadcastReceiver mServiceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context pContext, final Intent pIntent) {
			if ("com.medialets.advertising.ACTION_SYNC_COMPLETE".equals(pIntent.getAction())) {
				Log.e("admarvel", "Medialets: Sync Completed ");
				// Set on the main thread and read in the next onResume; nothing resets it to
				// false.
				medialetsInitialized = true;
			}
		}
	};
}
