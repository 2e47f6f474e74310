/*
 * Bridges a Medialets interstitial's load callbacks to the AdMarvel interstitial adapter listener
 * that asked for it. Success is forwarded unchanged. Failure first marks the shared AdMarvelAd as
 * an error with code 204 and a reason, then reports that code with NO_AD_FOUND. The listener may
 * be null, and then only the log and the ad's own fields record the outcome.
 */
package com.admarvel.android.admarvelmedialetsadapter;

import android.util.Log;

import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelInterstitialAdapterListener;
import com.admarvel.android.ads.AdMarvelUtils;
import com.medialets.advertising.InterstitialAdView;

/**
 * The Class InternalMedialetsInterstitialListener. Passes what a Medialets interstitial reports
 * on to the AdMarvel interstitial listener of the request that made it.
 */
class InternalMedialetsInterstitialListener implements InterstitialAdView.InterstitialAdListener {

    /**
     * May be null; both callbacks check it before forwarding.
     */
    private final AdMarvelInterstitialAdapterListener adMarvelInterstitialAdapterListener;
    private final AdMarvelAd adMarvelAd;

    InternalMedialetsInterstitialListener(
            AdMarvelInterstitialAdapterListener adMarvelInterstitialAdapterListener,
            AdMarvelAd adMarvelAd) {
        this.adMarvelInterstitialAdapterListener = adMarvelInterstitialAdapterListener;
        this.adMarvelAd = adMarvelAd;
    }

    @Override
    public void onReceiveInterstitialAd() {
        Log.e("admarvel", "Medialets: Interstitial Ad Received");
        if (adMarvelInterstitialAdapterListener != null) {
            adMarvelInterstitialAdapterListener.onReceiveInterstitialAd();
        }
    }

    @Override
    public void onFailedToReceiveInterstitialAd() {
        // The failure is recorded on the ad too, the way loadAd records a missing appid.
        adMarvelAd.setAdType(AdMarvelAd.AdType.ERROR);
        // The code handed to the listener below is read back from the ad, so the ad and the
        // callback always report the same number.
        adMarvelAd.setErrorCode(204);
        adMarvelAd.setErrorReason("No interstitial ad from Medialets");
        Log.e("admarvel", "Medialets: Interstitial Ad Failed");
        if (adMarvelInterstitialAdapterListener != null) {
            adMarvelInterstitialAdapterListener.onFailedToReceiveInterstitialAd(
                    adMarvelAd.getErrorCode(), AdMarvelUtils.ErrorReason.NO_AD_FOUND);
        }
    }
}
