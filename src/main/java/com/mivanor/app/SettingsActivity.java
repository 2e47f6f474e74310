/*
 * Builds the settings screen from settings_preference and stores its values in the file the rest
 * of the app reads.
 */
package com.mivanor.app;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings of Preferences.java, kept in its preferences file.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the resource is added, so the preferences bind to this file and not to the
        // default one.
        getPreferenceManager().setSharedPreferencesName(Preferences.PREFERENCES);
        addPreferencesFromResource(R.xml.settings_preference);
    }
}
