/*
 * Shows the web_layout layout and does nothing more; it keeps no state and has no callbacks
 * besides onCreate.
 */
package com.mivanor.app;

import android.app.Activity;
import android.os.Bundle;

public class WebContentActivity extends Activity {
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.web_layout);
	    }
}
