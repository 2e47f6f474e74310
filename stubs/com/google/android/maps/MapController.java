// Stand-in for the Maps v1 add-on's MapController (no served jar): keeps the center it is
// given, so it can be read back; nothing is drawn at any zoom.
package com.google.android.maps;

public class MapController {
    private GeoPoint center;

    public void setCenter(GeoPoint point) {
        center = point;
    }

    public void setZoom(int level) {
    }

    public GeoPoint getCenter() {
        return center;
    }
}
