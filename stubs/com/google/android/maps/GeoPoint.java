// Stand-in for the Maps v1 add-on's GeoPoint (no served jar): a point in microdegrees.
package com.google.android.maps;

public class GeoPoint {
    private final int latE6;
    private final int lngE6;

    public GeoPoint(int latE6, int lngE6) {
        this.latE6 = latE6;
        this.lngE6 = lngE6;
    }

    public int getLatitudeE6() {
        return latE6;
    }

    public int getLongitudeE6() {
        return lngE6;
    }
}
