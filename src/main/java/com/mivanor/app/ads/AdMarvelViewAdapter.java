package com.mivanor.app.ads;

import android.util.Log;

import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelView;

/**
 * Listener for ad view events; it changes no ad state and only logs failure, receipt, close and
 * click under the "ZL App" tag.
 */
public class AdMarvelViewAdapter implements AdMarvelView.AdMarvelViewListener{
	@Override
	public void onRequestAd(AdMarvelView adMarvelView) {
	    // AdMarvelView sends a request ad request to AdMarvel server here
	}

	@Override
	public void onFailedToReceiveAd(AdMarvelView adMarvelView,
	                                int errorCode, AdMarvelUtils.ErrorReason reason) {
	    // receiving an ad failed
	    Log.d("ZL App","Ad Failed");
	}

	@Override
	public void onReceiveAd(AdMarvelView adMarvelView) {
	    // successfully received an ad
	    Log.d("ZL App","Ad Received");
	}

	@Override
	public void onExpand() {
	    // AdMarvelView expands as a dialog
	}

	@Override
	public void onClose() {
	    Log.d("ZL App","Ad Closed");    // AdMarvelView collapsed from dialog to banner view
	}

	@Override
	public void onClickAd(AdMarvelView adMarvelView, String url) {
	    // AdMarvelView clicked
	    Log.d("ZL App","Ad Clicked");
	}


}
