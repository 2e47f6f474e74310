package com.mivanor.app.view;

import java.util.ArrayList;

/**
 * Listener that does nothing, for extending when only some callbacks are needed. Returning null
 * keeps the current text.
 */
public class EditValueViewAdapter implements EditValueView.OnChangeListener
 {

	@Override
	public void onValueChanged(EditValueView rateView, Object value) { }

	@Override
	public String resolveDisplayForValue(EditValueView rateView,
			Object value) {
		return null;
	}
	
	public ArrayList<String> arrayOfDisplayValues(EditValueView rateView) {
		return null;
	}
	public ArrayList<String> arrayOfValues(EditValueView rateView) {
		return null;
	}

}
