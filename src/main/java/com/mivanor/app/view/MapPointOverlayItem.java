/*
 * Map overlay item whose point, title and snippet are passed unchanged to OverlayItem.
 */
package com.mivanor.app.view;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.OverlayItem;

public class MapPointOverlayItem extends OverlayItem {

	public MapPointOverlayItem(GeoPoint point, String title, String snippet) {
		super(point, title, snippet);
		
	}

}
