// Stand-in for the ad SDK's com.admarvel.android.ads.AdMarvelUtils (no served jar): the network
// names and the reasons a request ends without an ad.
package com.admarvel.android.ads;

public class AdMarvelUtils {
    public enum SDKAdNetwork {
        MEDIALETS
    }

    public enum ErrorReason {
        NO_AD_FOUND,
        SDK_ERROR
    }
}
