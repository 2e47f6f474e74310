/*
 * Answers a launcher's create-shortcut request: setupShortcut compares the class name the activity
 * was launched under, ignoring case, with three known names and picks the shortcut's target
 * intent, label and icon to match. The result goes back to the caller through setResult, and the
 * activity finishes right away.
 */
package com.mivanor.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

public class ShortcutLauncher extends Activity {
	
	/**
	 * Compared with getComponentName().getClassName(), not with this class's own name.
	 */
	private static final String CREATE_ADD_TO_LIST_ACTIVITY = "com.mivanor.app.AddShortcut";
	private static final String CREATE_SCAN_TO_LIST_ACTIVITY = "com.mivanor.app.ScanShortcut";
	private static final String CREATE_VIEW_LIST_ACTIVITY = "com.mivanor.app.ListShortcut";

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Intent intent = getIntent();
        String action = intent.getAction();
        
        // Any other action leaves the activity open without setting a result.
        if (Intent.ACTION_CREATE_SHORTCUT.equals(action)) {
            setupShortcut();
            finish();
        }
    }
    
    private void setupShortcut() {
    	ComponentName cn = getComponentName();
    	Intent shortcutIntent = null;
    	String shortcutString = null;
    	Parcelable iconResource = null; 
    	if (cn.getClassName().compareToIgnoreCase(CREATE_ADD_TO_LIST_ACTIVITY) == 0) {
        	// Set up the container intent
            shortcutIntent = new Intent("com.mivanor.app.intent.action.ADD_TO_LIST");
            shortcutString  = getString(R.string.shortcut_add_item_name);
            iconResource = Intent.ShortcutIconResource.fromContext(this, R.drawable.icon);
    	} else if (cn.getClassName().compareToIgnoreCase(CREATE_SCAN_TO_LIST_ACTIVITY) == 0) {
        	// Set up the container intent
            shortcutIntent = new Intent("com.mivanor.app.intent.action.SCAN_TO_LIST");
            shortcutString  = getString(R.string.shortcut_scan_item_name);
            iconResource = Intent.ShortcutIconResource.fromContext(this, R.drawable.scan_shortcut);
    	} else if (cn.getClassName().compareToIgnoreCase(CREATE_VIEW_LIST_ACTIVITY) == 0) {
        	// Opens the launcher on its list tab
            shortcutIntent = new Intent(this, ZipList.class);
            shortcutIntent.putExtra(ZipList.ACTIVE_TAB_KEY, getString(R.string.activity_current_list));
            shortcutString  = getString(R.string.shortcut_view_list_name);
            iconResource = Intent.ShortcutIconResource.fromContext(this, R.drawable.icon);
    	}
    	
        // An unmatched name returns RESULT_CANCELED, so no shortcut is created.
        if (shortcutIntent != null) {
            Intent intent = new Intent();
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutString);
            // A ShortcutIconResource lets the launcher load the icon from this package's
            // resources.
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
            setResult(RESULT_OK, intent);        	
        } else {
        	setResult(RESULT_CANCELED, null);
        }
    }
}
