// Stand-in for the ad SDK's com.admarvel.android.ads.AdMarvelAd (no served jar): one ad answer,
// filled in by a network adapter's loadAd.
package com.admarvel.android.ads;

public class AdMarvelAd {
    public enum AdType {
        ERROR
    }

    private boolean mustBeVisible;
    private String appId, adId, slotName, width, height, errorReason;
    private AdType adType;
    private int errorCode;

    public void setMustBeVisible(boolean mustBeVisible) { this.mustBeVisible = mustBeVisible; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setAdId(String adId) { this.adId = adId; }
    public String getAdId() { return adId; }
    public void setSlotName(String slotName) { this.slotName = slotName; }
    public String getSlotName() { return slotName; }
    public void setWidth(String width) { this.width = width; }
    public String getWidth() { return width; }
    public void setHeight(String height) { this.height = height; }
    public String getHeight() { return height; }
    public void setAdType(AdType adType) { this.adType = adType; }
    public AdType getAdType() { return adType; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public int getErrorCode() { return errorCode; }
    public void setErrorReason(String errorReason) { this.errorReason = errorReason; }
    public String getErrorReason() { return errorReason; }
}
