// Stand-in for the Maps v1 add-on's OverlayItem (no served jar): a point with a title and snippet,
// which only a real map would show.
package com.google.android.maps;

public class OverlayItem {

    public OverlayItem(GeoPoint point, String title, String snippet) {
    }
}
