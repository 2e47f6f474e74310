// Stand-in for the ad SDK's com.admarvel.android.ads.AdMarvelView (no served jar): does the host's
// part for the network adapters it loads by class name; shows no real ad.
package com.admarvel.android.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class AdMarvelView extends FrameLayout {
    private static final String TAG = "admarvel";

    public interface AdMarvelViewListener {
        void onRequestAd(AdMarvelView adMarvelView);

        void onFailedToReceiveAd(AdMarvelView adMarvelView, int errorCode,
                AdMarvelUtils.ErrorReason reason);

        void onReceiveAd(AdMarvelView adMarvelView);

        /**
         * This stub never calls onExpand, onClose or onClickAd, unlike the SDK, which calls them
         * when a shown ad is expanded, closed or clicked.
         */
        void onExpand();

        void onClose();

        void onClickAd(AdMarvelView adMarvelView, String url);
    }

    /**
     * Adapters of the networks initialized more often than uninitialized (screens overlap: the
     * next one starts before the last one stops), with their publisher ids and that count.
     */
    private static final Map<AdMarvelUtils.SDKAdNetwork, AdMarvelAdapter> adapters =
            new LinkedHashMap<AdMarvelUtils.SDKAdNetwork, AdMarvelAdapter>();
    private static final Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds =
            new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
    private static final Map<AdMarvelUtils.SDKAdNetwork, Integer> starts =
            new HashMap<AdMarvelUtils.SDKAdNetwork, Integer>();

    private AdMarvelViewListener listener;
    private boolean enableClickRedirect, disableAnimation, enableAutoScaling;
    private AdMarvelAdapter adAdapter;
    private View adView;
    private int request;
    private boolean adReceived;

    public AdMarvelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads each named network's adapter, e.g. MEDIALETS: ...admarvelmedialetsadapter.AdMarvelMedialetsAdapter. */
    public static void initialize(Activity activity, Map<AdMarvelUtils.SDKAdNetwork, String> ids) {
        for (AdMarvelUtils.SDKAdNetwork network : ids.keySet()) {
            String name = network.name().toLowerCase(Locale.US);
            String className = "com.admarvel.android.admarvel" + name + "adapter.AdMarvel"
                    + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Adapter";
            try {
                AdMarvelAdapter adapter = adapters.get(network);
                if (adapter == null) {
                    adapter = (AdMarvelAdapter) Class.forName(className).getDeclaredConstructor()
                            .newInstance();
                }
                adapter.initialize(activity, ids);
                adapters.put(network, adapter);
                publisherIds.put(network, ids.get(network));
                starts.put(network, starts.containsKey(network) ? starts.get(network) + 1 : 1);
            } catch (Exception e) {
                Log.e(TAG, "No adapter for " + network + ": " + e);
            }
        }
    }

    public static void uninitialize(Activity activity, Map<AdMarvelUtils.SDKAdNetwork, String> ids) {
        for (AdMarvelUtils.SDKAdNetwork network : ids.keySet()) {
            if (adapters.containsKey(network)) {
                adapters.get(network).uninitialize(activity, ids);
                starts.put(network, starts.get(network) - 1);
                if (starts.get(network) == 0) {
                    adapters.remove(network);
                    publisherIds.remove(network);
                }
            }
        }
    }

    public static void resume(Activity activity, Map<AdMarvelUtils.SDKAdNetwork, String> ids,
            AdMarvelView adMarvelView) {
        for (AdMarvelUtils.SDKAdNetwork network : ids.keySet()) {
            if (adapters.containsKey(network)) {
                adapters.get(network).resume(activity, ids);
            }
        }
    }

    public static void pause(Activity activity, Map<AdMarvelUtils.SDKAdNetwork, String> ids,
            AdMarvelView adMarvelView) {
        for (AdMarvelUtils.SDKAdNetwork network : ids.keySet()) {
            if (adapters.containsKey(network)) {
                adapters.get(network).pause(activity, ids);
            }
        }
    }

    public void setListener(AdMarvelViewListener listener) {
        this.listener = listener;
    }

    /**
     * These three flags are only stored; nothing in this stub reads them, so they change nothing
     * here, unlike the SDK, where they set click handling, animation and scaling.
     */
    public void setEnableClickRedirect(boolean enable) {
        enableClickRedirect = enable;
    }

    public void setDisableAnimation(boolean disable) {
        disableAnimation = disable;
    }

    public void setEnableAutoScaling(boolean enable) {
        enableAutoScaling = enable;
    }

    /**
     * The stand-in's ad server answers every request by naming the first initialized network, with
     * its publisher id as the app id and the site id as the slot; that network's adapter then asks
     * its own SDK. With no network initialized the request ends with no ad.
     */
    public void requestNewAd(Map<String, Object> targetParams, String partnerId, String siteId,
            Activity activity) {
        clearAd();
        final int thisRequest = request;
        if (listener != null) {
            listener.onRequestAd(this);
        }
        if (adapters.isEmpty()) {
            failed(thisRequest, 204, AdMarvelUtils.ErrorReason.NO_AD_FOUND);
            return;
        }
        AdMarvelUtils.SDKAdNetwork network = adapters.keySet().iterator().next();
        Map<String, Object> answer = new HashMap<String, Object>();
        answer.put("appid", publisherIds.get(network));
        answer.put("slotname", siteId);
        final AdMarvelAdapter adapter = adapters.get(network);
        AdMarvelAd ad = adapter.loadAd(new AdMarvelAd(),
                new AdMarvelXMLReader(new AdMarvelXMLElement(answer)));
        if (ad.getAdType() == AdMarvelAd.AdType.ERROR) {
            Log.e(TAG, "Ad error: " + ad.getErrorReason());
            failed(thisRequest, ad.getErrorCode(), AdMarvelUtils.ErrorReason.SDK_ERROR);
            return;
        }
        View view = adapter.requestNewAd(new AdMarvelAdapterListener() {
            public void onReceiveAd() {
                if (thisRequest == request) {
                    adReceived = true;
                    showAd();
                }
            }

            public void onFailedToReceiveAd(int errorCode, AdMarvelUtils.ErrorReason reason) {
                failed(thisRequest, errorCode, reason);
            }
        }, activity, ad, targetParams, 0, 0);
        if (thisRequest != request) {
            // The request already ended (no ad) while the adapter was making its view.
            if (view != null) {
                adapter.cleanupView(view);
            }
            return;
        }
        adAdapter = adapter;
        adView = view;
        showAd();
    }

    public void destroy() {
        clearAd();
        listener = null;
    }

    /** Shows the ad view once the adapter has both returned it and reported it received. */
    private void showAd() {
        if (adReceived && adView != null && adView.getParent() == null) {
            addView(adView);
            if (listener != null) {
                listener.onReceiveAd(this);
            }
        }
    }

    /** Ends a request with no ad, unless a later request or destroy has replaced it. */
    private void failed(int ofRequest, int errorCode, AdMarvelUtils.ErrorReason reason) {
        if (ofRequest != request) {
            return;
        }
        clearAd();
        if (listener != null) {
            listener.onFailedToReceiveAd(this, errorCode, reason);
        }
    }

    /** Drops the current ad view and makes any answer still on its way stale. */
    private void clearAd() {
        request++;
        if (adView != null) {
            removeView(adView);
            adAdapter.cleanupView(adView);
        }
        adView = null;
        adAdapter = null;
        adReceived = false;
    }
}
