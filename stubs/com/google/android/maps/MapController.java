// Stand-in for the Maps v1 add-on's MapController (no served jar): keeps the center and zoom
// it is given, so they can be read back.
package com.google.android.maps;

public class MapController {
    private GeoPoint center;
    private int zoom;

    public void setCenter(GeoPoint point) {
        center = point;
    }

    public void setZoom(int level) {
        zoom = level;
    }

    public GeoPoint getCenter() {
        return center;
    }

    public int getZoom() {
        return zoom;
    }
}
