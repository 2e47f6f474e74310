// Stand-in for the ad network SDK's com.medialets.advertising.BannerAdView (no served jar): has no
// ads to serve, so prepare() answers its listener "failed" on the main thread.
package com.medialets.advertising;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;

public class BannerAdView extends View {
    public interface BannerAdListener {
        void onReceiveAd();

        void onFailedToReceiveAd();
    }

    private BannerAdListener listener;
    private String slotName, slotKeywords, blockedKeywords;
    private int width, height;
    private Map<String, String> customMacros;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) { this.listener = listener; }
    public void setSlotName(String slotName) { this.slotName = slotName; }
    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
    public void setCustomMacros(Map<String, String> customMacros) { this.customMacros = customMacros; }
    public void setSlotKeywords(String slotKeywords) { this.slotKeywords = slotKeywords; }
    public void setBlockedKeywords(String blockedKeywords) { this.blockedKeywords = blockedKeywords; }

    public void prepare() {
        prepare(null);
    }

    public void prepare(String adId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onFailedToReceiveAd();
                }
            }
        });
    }

    /** Dropped views answer nothing more. */
    public void dismiss() {
        listener = null;
    }
}
