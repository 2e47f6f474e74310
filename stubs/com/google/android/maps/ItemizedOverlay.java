// Stand-in for the Maps v1 add-on's ItemizedOverlay (no served jar): populate() takes the
// subclass's items; draws nothing.
package com.google.android.maps;

import android.graphics.drawable.Drawable;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    /** The marker is only drawn by a real map, so the stand-in keeps none. */
    public ItemizedOverlay(Drawable defaultMarker) {
    }

    /** Sets the marker's bounds so that its bottom centre sits on the point. */
    protected static Drawable boundCenterBottom(Drawable marker) {
        int w = marker.getIntrinsicWidth();
        int h = marker.getIntrinsicHeight();
        marker.setBounds(-w / 2, -h, w - w / 2, 0);
        return marker;
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    protected final void populate() {
        for (int i = 0; i < size(); i++) {
            createItem(i);
        }
    }
}
