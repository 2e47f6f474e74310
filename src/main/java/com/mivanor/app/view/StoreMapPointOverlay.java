/*
 * Draws store markers on a map from a list of overlay items. addItem calls populate so the overlay
 * rereads size and createItem, while clearItems empties the list without repopulating.
 */
package com.mivanor.app.view;

import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

public class StoreMapPointOverlay extends ItemizedOverlay<OverlayItem> {
	ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();

	public StoreMapPointOverlay(Drawable defaultMarker) {
		// boundCenterBottom sets the marker's bounds so its bottom centre sits on each point.
		super(boundCenterBottom(defaultMarker));
	}
	
	public void addItem(OverlayItem o) {
		overlayItems.add(o);
		populate();
	}
	
	public void clearItems() {
		overlayItems.clear();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return overlayItems.get(i);
	}

	@Override
	public int size() {
		return overlayItems.size();
	}
}
