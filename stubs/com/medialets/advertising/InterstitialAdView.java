// Stand-in for the ad network SDK's com.medialets.advertising.InterstitialAdView (no served jar):
// has no ads to serve, so prepare() answers its listener "failed" on the main thread.
package com.medialets.advertising;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class InterstitialAdView extends View {
    public interface InterstitialAdListener {
        void onReceiveInterstitialAd();

        void onFailedToReceiveInterstitialAd();
    }

    private InterstitialAdListener listener;
    private String slotName;

    public InterstitialAdView(Context context) {
        super(context);
    }

    public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }
    public void setSlotName(String slotName) { this.slotName = slotName; }

    public void prepare() {
        prepare(null);
    }

    public void prepare(String key) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onFailedToReceiveInterstitialAd();
                }
            }
        });
    }
}
