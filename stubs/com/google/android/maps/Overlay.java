// Stand-in for the Maps v1 add-on's Overlay (no served jar): a layer a MapView lists; draws nothing.
package com.google.android.maps;

public abstract class Overlay {
}
