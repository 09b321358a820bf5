package com.syranor.torrentdownloader.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's own flags, apart from the settings screen's preferences. A key never saved reads true.
 */
@Singleton
public class KeyStorage {

    private final SharedPreferences preferences;

    @Inject
    public KeyStorage(Context context) {
        preferences = context.getSharedPreferences("key_storage", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, true);
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
