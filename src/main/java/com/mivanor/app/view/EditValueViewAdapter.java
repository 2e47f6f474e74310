/*
 * Implements OnChangeListener with empty methods, so a subclass overrides only what it needs;
 * returning null keeps the current display text.
 */
package com.mivanor.app.view;

import java.util.ArrayList;

public class EditValueViewAdapter implements EditValueView.OnChangeListener
 {

	@Override
	public void onValueChanged(EditValueView view, Object value) { }

	@Override
	public String resolveDisplayForValue(EditValueView view,
			Object value) {
		return null;
	}
	
	public ArrayList<String> arrayOfDisplayValues(EditValueView view) {
		return null;
	}
	public ArrayList<String> arrayOfValues(EditValueView view) {
		return null;
	}

}
