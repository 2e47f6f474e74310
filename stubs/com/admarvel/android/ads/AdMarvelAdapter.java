// Stand-in for the ad SDK's com.admarvel.android.ads.AdMarvelAdapter (no served jar): the base of
// the network adapters that AdMarvelView loads by class name.
package com.admarvel.android.ads;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public abstract class AdMarvelAdapter {
    public abstract String getAdapterVersion();

    protected abstract String getAdnetworkSDKVersionInfo();

    protected abstract AdMarvelAd loadAd(AdMarvelAd adMarvelAd, AdMarvelXMLReader xmlReader);

    protected abstract View requestNewAd(AdMarvelAdapterListener listener, Activity activity,
            AdMarvelAd adMarvelAd, Map<String, Object> targetParams, int backgroundColor,
            int textFontColor);

    protected abstract void requestIntersitialNewAd(AdMarvelInterstitialAdapterListener listener,
            Activity activity, AdMarvelAd adMarvelAd, Map<String, Object> targetParams,
            int backgroundColor, int textFontColor);

    protected abstract void initialize(Activity activity,
            Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds);

    protected abstract void uninitialize(Activity activity,
            Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds);

    protected abstract void displayInterstitial(Activity activity, String key);

    protected abstract void cleanupView(View view);

    protected abstract void resume(Activity activity,
            Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds);

    protected abstract void pause(Activity activity,
            Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds);
}
