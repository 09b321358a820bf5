package com.syranor.torrentdownloader.presentation.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Writes the default preferences, the ones that the settings screen shows.
 */
public class SettingsManager {

    private final SharedPreferences preferences;

    public SettingsManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
