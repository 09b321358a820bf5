/*
 * Shows the preference screen defined in R.xml.settings, which PreferenceActivity reads from and
 * writes to the default shared preferences.
 */
package com.syranor.torrentdownloader.presentation.settings;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.syranor.torrentdownloader.R;

/**
 * Screens.SETTINGS: the boolean settings over the default preferences.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
