// Stand-in for the ad SDK's com.admarvel.android.ads.AdMarvelInterstitialAdapterListener (no
// served jar): how a network adapter tells how its interstitial request ended.
package com.admarvel.android.ads;

public interface AdMarvelInterstitialAdapterListener {
    void onReceiveInterstitialAd();

    void onFailedToReceiveInterstitialAd(int errorCode, AdMarvelUtils.ErrorReason reason);
}
