/*
 * Connects an ad-mediation framework to the Medialets SDK, translating server-supplied ad settings
 * into Medialets banner and interstitial views. loadAd reads attributes from the parsed XML into
 * the AdMarvelAd and keeps keywords and custom macros in fields, which requestNewAd later applies
 * to a new BannerAdView, so loadAd must run first for them to take effect. requestIntersitialNewAd
 * builds an InterstitialAdView, keeps it in a field and signals receipt at once;
 * displayInterstitial then calls prepare on that stored view. The lifecycle methods initialize,
 * uninitialize, resume and pause forward to the AdManager singleton and only log exceptions, never
 * rethrowing them.
 */
package com.admarvel.android.admarvelmedialetsadapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelAdapter;
import com.admarvel.android.ads.AdMarvelAdapterListener;
import com.admarvel.android.ads.AdMarvelInterstitialAdapterListener;
import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelXMLElement;
import com.admarvel.android.ads.AdMarvelXMLReader;
import com.medialets.advertising.AdManager;
import com.medialets.advertising.BannerAdView;
import com.medialets.advertising.InterstitialAdView;

import java.util.HashMap;
import java.util.Map;

/**
 * The Class AdMarvelMedialetsAdapter.
 */
public class AdMarvelMedialetsAdapter extends AdMarvelAdapter {

    /**
     * Written by each loadAd and read by the next requestNewAd, so one adapter instance always
     * applies the settings from its most recent load; null or empty values are skipped when
     * configuring the banner.
     */
    private String slotKeywords = null;
    private String blockedKeywords = null;
    /**
     * Macro name to value, parsed from the "keyvalues" attribute; stays null until loadAd runs,
     * which requestNewAd checks before using it.
     */
    private HashMap<String, String> customMacros = null;
    /**
     * Null until requestIntersitialNewAd finds an AdManager; displayInterstitial does nothing
     * while it is null.
     */
    private InterstitialAdView interstitialAdView;
    private InternalMedialetsInterstitialListener internalMedialetsInterstitialListener;
    private InternalMedialetsListener internalMedialetsListener;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.admarvel.android.ads.AdMarvelAdapter#getAdapterVersion()
     */
    @Override
    public String getAdapterVersion() {
        return Version.ADAPTER_VERSION;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.admarvel.android.ads.AdMarvelAdapter#getAdnetworkSDKVersionInfo()
     */
    // Need to override this method
    @Override
    protected String getAdnetworkSDKVersionInfo() {
        // Builds a single string from the adapter version, the Medialets SDK version and the SDK
        // date, each introduced by its own label and separated by semicolons.
        return "admarvel_version: " + Version.ADAPTER_VERSION
                + "; medialet_sdk_version: " + getAdNetworkSDKVersion()
                + "; date: " + getAdNetworkSDKDate();
    }

    /**
     * Gets the ad network SDK version.
     * 
     * @return the ad network sdk version
     */
    private String getAdNetworkSDKVersion() {
        return "2.3.0";
    }

    /**
     * Gets the ad network SDK date.
     * 
     * @return the ad network sdk date
     */
    private String getAdNetworkSDKDate() {
        return "06-05-2012";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.admarvel.android.ads.AdMarvelAdapter#loadAd(com.admarvel.android
     * .ads.AdMarvelAd, com.admarvel.android.ads.AdMarvelXMLReader)
     */
    @Override
    protected AdMarvelAd loadAd(AdMarvelAd adMarvelAd, AdMarvelXMLReader xmlReader) {
        AdMarvelXMLElement adXMLElement = xmlReader.getParsedXMLData();
        adMarvelAd.setMustBeVisible(true);

        // Read SDK specific parameters
        String appid = (String) adXMLElement.getAttributes().get("appid");
        // A missing or empty appid marks the ad as an error with code 306, but parsing continues,
        // so the remaining attributes are still copied onto the ad.
        if (appid != null && appid.length() > 0) {
            adMarvelAd.setAppId(appid);
        } else {
            adMarvelAd.setAdType(AdMarvelAd.AdType.ERROR);
            adMarvelAd.setErrorCode(306);
            adMarvelAd.setErrorReason("Missing SDK medialets appid");
        }

        // Optional attributes are copied only when present and non-empty; otherwise the AdMarvelAd
        // keeps whatever value it already had.
        String adid = (String) adXMLElement.getAttributes().get("adid");
        if (adid != null && adid.length() > 0) {
            adMarvelAd.setAdId(adid);
        }

        String slotname = (String) adXMLElement.getAttributes().get("slotname");
        if (slotname != null && slotname.length() > 0) {
            adMarvelAd.setSlotName(slotname);
        }

        String width = (String) adXMLElement.getAttributes().get("width");
        if (width != null && width.length() > 0) {
            adMarvelAd.setWidth(width);
        }

        String height = (String) adXMLElement.getAttributes().get("height");
        if (height != null && height.length() > 0) {
            adMarvelAd.setHeight(height);
        }

        // Stored raw and possibly null; requestNewAd applies them only when non-empty.
        slotKeywords = (String) adXMLElement.getAttributes().get("keywords");
        blockedKeywords = (String) adXMLElement.getAttributes().get("blockedkeywords");
        String keyValues = (String) adXMLElement.getAttributes().get("keyvalues");
        // A fresh map on each load, so macros from an earlier ad never carry over.
        customMacros = new HashMap<String, String>();
        customMacros.clear();
        if (keyValues != null && keyValues.length() > 0) {
            // The pipe is escaped because split takes a regex. For "a:1|b:2|c" this yields a=1 and
            // b=2, while "c" has no colon and is skipped. For "k:v:w" only k=v is kept, and a
            // repeated key keeps its last value.
            String[] keyValuePairs = keyValues.split("\\|");
            for (int i = 0; i < keyValuePairs.length; i++) {
                String[] entry = keyValuePairs[i].split(":");
                if (entry != null && entry.length > 1) {
                    customMacros.put(entry[0], entry[1]);
                }
            }
        }

        return adMarvelAd;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.admarvel.android.ads.AdMarvelAdapter#requestNewAd(com.admarvel
     * .android.ads.AdMarvelAdapterListener, android.app.Activity,
     * com.admarvel.android.ads.AdMarvelAd, java.util.Map, int, int)
     */
    @Override
    protected View requestNewAd(AdMarvelAdapterListener adMarvelAdapterListener,
            Activity activity, AdMarvelAd adMarvelAd,
            Map<String, Object> targettingParams, int backgroundColor,
            int textFontColor) {

        internalMedialetsListener = new InternalMedialetsListener(adMarvelAdapterListener, adMarvelAd);

        AdManager mAdManager = AdManager.getInstance();

        // Without an AdManager instance no view is built; failure is signalled through the
        // internal listener and null is returned in place of a view.
        if (mAdManager != null) {
            mAdManager.setCurrentActivity(activity);

            BannerAdView bannerAdView = new BannerAdView(activity);

            bannerAdView.setAdListener(internalMedialetsListener);

            // Slot name, size, macros and keywords are all set before prepare below, so prepare
            // runs with this configuration.
            if (adMarvelAd.getSlotName() != null && adMarvelAd.getSlotName().length() > 0) {
                bannerAdView.setSlotName(adMarvelAd.getSlotName());
            }

            if (adMarvelAd.getWidth() != null && adMarvelAd.getWidth().length() > 0) {
                // Width and height are parsed as integers here, so a non-numeric value throws
                // NumberFormatException out of this method, since nothing here catches it.
                bannerAdView.setWidth(Integer.parseInt(adMarvelAd.getWidth()));
            }

            if (adMarvelAd.getHeight() != null && adMarvelAd.getHeight().length() > 0) {
                bannerAdView.setHeight(Integer.parseInt(adMarvelAd.getHeight()));
            }

            if (customMacros != null && customMacros.size() > 0) {
                bannerAdView.setCustomMacros(customMacros);
            }

            if (slotKeywords != null && slotKeywords.length() > 0) {
                bannerAdView.setSlotKeywords(slotKeywords);
            }

            if (blockedKeywords != null && blockedKeywords.length() > 0) {
                bannerAdView.setBlockedKeywords(blockedKeywords);
            }

            // A non-empty ad id from loadAd selects prepare(adId); otherwise the SDK's no-argument
            // prepare is used.
            if (adMarvelAd.getAdId() != null && adMarvelAd.getAdId().length() > 0) {
                bannerAdView.prepare(adMarvelAd.getAdId());
            } else {
                bannerAdView.prepare();
            }
            // The view is returned right after prepare is called; the SDK reports on it through
            // internalMedialetsListener, which was set on the view earlier.
            return bannerAdView;
        } else {
            internalMedialetsListener.onFailedToReceiveAd();
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.admarvel.android.ads.AdMarvelAdapter#requestIntersitialNewAd(
     * com.admarvel.android.ads.AdMarvelInterstitialAdapterListener,
     * android.app.Activity, com.admarvel.android.ads.AdMarvelAd, java.util.Map,
     * int, int)
     */
    @Override
    protected void requestIntersitialNewAd(AdMarvelInterstitialAdapterListener adMarvelInterstitialAdapterListener,
            Activity activity,
            AdMarvelAd adMarvelAd,
            Map<String, Object> targetParams,
            int backgroundColor,
            int textFontColor) {
        internalMedialetsInterstitialListener = new InternalMedialetsInterstitialListener(
                adMarvelInterstitialAdapterListener, adMarvelAd);

        AdManager mAdManager = AdManager.getInstance();

        if (mAdManager != null) {
            mAdManager.setCurrentActivity(activity);
            // Only the slot name is applied to interstitials; size, keywords and macros from
            // loadAd are not used on this path.
            InterstitialAdView interstitialAdView = new InterstitialAdView(activity);
            if (adMarvelAd.getSlotName() != null && adMarvelAd.getSlotName().length() > 0) {
                interstitialAdView.setSlotName(adMarvelAd.getSlotName());
            }
            interstitialAdView.setAdListener(internalMedialetsInterstitialListener);
            // Held until display, so the view whose receipt is reported below is still there to
            // be shown.
            this.interstitialAdView = interstitialAdView;
            // Receipt is signalled before any content is requested; the actual prepare call
            // happens later in displayInterstitial.
            internalMedialetsInterstitialListener.onReceiveInterstitialAd();
        } else {
            internalMedialetsInterstitialListener.onFailedToReceiveInterstitialAd();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.admarvel.android.ads.AdMarvelAdapter#initialize(android.app.Activity,
     * java.util.Map)
     */
    @Override
    protected void initialize(Activity activity, Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds) {
        // Sets the activity and then starts the SDK; any exception is logged at error level and
        // swallowed, so the framework carries on even if Medialets fails to start.
        try {
            AdManager mAdManager = AdManager.getInstance();
            mAdManager.setCurrentActivity(activity);
            mAdManager.start(activity);
            Log.e("admarvel", "Initializing Medialets");
        } catch (Exception e) {
            Log.e("admarvel", Log.getStackTraceString(e));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.admarvel.android.ads.AdMarvelAdapter#uninitialize(android.app.
     * Activity, java.util.Map)
     */
    @Override
    protected void uninitialize(Activity activity, Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds) {
        // Stops the SDK for this activity; exceptions, including a null AdManager, are only
        // logged.
        try {
            AdManager mAdManager = AdManager.getInstance();
            mAdManager.stop(activity);
            Log.e("admarvel", "UnInitializing Medialets");
        } catch (Exception e) {
            Log.e("admarvel", Log.getStackTraceString(e));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.admarvel.android.ads.AdMarvelAdapter#displayInterstitial(android.app.
     * Activity, java.lang.String)
     */
    @Override
    protected void displayInterstitial(Activity activity, String key) {
        try {
            // With a non-empty key, prepare(key) loads that specific ad; otherwise the no-argument
            // prepare is used. If requestIntersitialNewAd never stored a view, nothing happens.
            if (interstitialAdView != null) {
                if (key != null && key.length() > 0) {
                    interstitialAdView.prepare(key);
                } else {
                    interstitialAdView.prepare();
                }
            }
        } catch (Exception e) {
            Log.e("admarvel", Log.getStackTraceString(e));
        }
    }

    @Override
    protected void cleanupView(View view) {
        // Only BannerAdView instances are dismissed, and the instanceof test already excludes
        // null; other view types are left untouched.
        if (view != null && view instanceof BannerAdView) {
            try {
                BannerAdView bannerAdView = (BannerAdView)view;
                bannerAdView.dismiss();
                Log.e("admarvel", "Medialets: Flush BannerAdView");
            } catch (Exception e) {
                Log.e("admarvel", Log.getStackTraceString(e));
            }
        }
    }

    @Override
    protected void resume(Activity activity, Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds) {
        // Forwards the activity resume to the SDK singleton; failures are logged, not rethrown.
        try {
            AdManager mAdManager = AdManager.getInstance();
            mAdManager.resume(activity);
            Log.e("admarvel", "Medialets Resume");
        } catch (Exception e) {
            Log.e("admarvel", Log.getStackTraceString(e));
        }
    }

    @Override
    protected void pause(Activity activity, Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds) {
        // Forwards the activity pause to the SDK singleton, with the same log-and-continue
        // handling as resume.
        try {
            AdManager mAdManager = AdManager.getInstance();
            mAdManager.pause(activity);
            Log.e("admarvel", "Medialets Pause");
        } catch (Exception e) {
            Log.e("admarvel", Log.getStackTraceString(e));
        }
    }

}
