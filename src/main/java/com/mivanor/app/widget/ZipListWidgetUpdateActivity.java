/*
 * Preference screen activity that adds nothing to what PreferenceActivity provides.
 */
package com.mivanor.app.widget;

import android.preference.PreferenceActivity;

public class ZipListWidgetUpdateActivity extends PreferenceActivity {

}
