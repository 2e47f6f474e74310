// Stand-in for the ad SDK's com.admarvel.android.ads.AdMarvelAdapterListener (no served jar):
// how a network adapter tells the ad view how its banner request ended.
package com.admarvel.android.ads;

public interface AdMarvelAdapterListener {
    void onReceiveAd();

    void onFailedToReceiveAd(int errorCode, AdMarvelUtils.ErrorReason reason);
}
