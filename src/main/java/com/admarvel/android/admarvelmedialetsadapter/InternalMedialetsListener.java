/*
 * Bridges a Medialets banner's load callbacks to the AdMarvel adapter listener of the request.
 * Receipt is forwarded unchanged. Failure writes the error type, code 204 and a reason onto the
 * AdMarvelAd before telling the listener with NO_AD_FOUND, so anyone reading the ad later sees the
 * same outcome.
 */
package com.admarvel.android.admarvelmedialetsadapter;

import android.util.Log;

import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelAdapterListener;
import com.admarvel.android.ads.AdMarvelUtils;
import com.medialets.advertising.BannerAdView;

/**
 * The Class InternalMedialetsListener. Passes what a Medialets banner reports on to the AdMarvel
 * listener of the request that made it.
 */
class InternalMedialetsListener implements BannerAdView.BannerAdListener {

    /**
     * Null is allowed; without it the outcome is only logged and written onto the ad.
     */
    private final AdMarvelAdapterListener adMarvelAdapterListener;
    private final AdMarvelAd adMarvelAd;

    InternalMedialetsListener(AdMarvelAdapterListener adMarvelAdapterListener, AdMarvelAd adMarvelAd) {
        this.adMarvelAdapterListener = adMarvelAdapterListener;
        this.adMarvelAd = adMarvelAd;
    }

    @Override
    public void onReceiveAd() {
        Log.e("admarvel", "Medialets: Banner Ad Received");
        if (adMarvelAdapterListener != null) {
            adMarvelAdapterListener.onReceiveAd();
        }
    }

    @Override
    public void onFailedToReceiveAd() {
        // The failure is recorded on the ad too, the way loadAd records a missing appid.
        adMarvelAd.setAdType(AdMarvelAd.AdType.ERROR);
        // Read back below through getErrorCode, which keeps the ad and the callback in step.
        adMarvelAd.setErrorCode(204);
        adMarvelAd.setErrorReason("No ad from Medialets");
        Log.e("admarvel", "Medialets: Banner Ad Failed");
        if (adMarvelAdapterListener != null) {
            adMarvelAdapterListener.onFailedToReceiveAd(adMarvelAd.getErrorCode(),
                    AdMarvelUtils.ErrorReason.NO_AD_FOUND);
        }
    }
}
