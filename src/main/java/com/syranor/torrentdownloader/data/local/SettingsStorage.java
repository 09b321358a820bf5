/*
 * Stores named boolean flags in KeyStorage and writes selected preferences through
 * SettingsManager. On construction it runs one-time migrations: for each version key whose flag
 * reads true, it forces a preference to true and then sets the flag to false, so later
 * constructions skip that step. The Wi-Fi preference key is looked up from resources once and
 * reused by updateWifiOnly.
 */
package com.syranor.torrentdownloader.data.local;

import android.content.Context;

import com.syranor.torrentdownloader.R;
import com.syranor.torrentdownloader.presentation.settings.SettingsManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingsStorage {

    @Inject
    public SettingsStorage(KeyStorage storage, Context context) {
        this.storage = storage;
        // The context must be assigned before the migrations below, because they read resource
        // strings through it.
        this.context = context;
        settingsManager = new SettingsManager(context);
        WIFI_KEY = context.getString(R.string.pref_key_wifi_only);
        // The flag is cleared only after the migration returns, so if the migration throws, the
        // flag stays true and the migration runs again on the next construction.
        if (getUpdateOpenedFirst("update 106 first")) {
            updateCpuAwake();
            setUpdateOpenedFirst("update 106 first", false);
        }
        if (getUpdateOpenedFirst("update 107 first")) {
            updateSaveTorrents();
            setUpdateOpenedFirst("update 107 first", false);
        }
    }

    private void updateSaveTorrents() {
        SettingsManager pref = new SettingsManager(context);
        String key = context.getString(R.string.pref_key_save_torrent_files);
        pref.put(key, true);
    }

    private final KeyStorage storage;
    private final Context context;
    private final SettingsManager settingsManager;
    private final String WIFI_KEY;


    /**
     * The version string is used directly as the storage key, for example "update 106 first".
     */
    public boolean getUpdateOpenedFirst(String version) {
        return storage.getBoolean(version);
    }

    public void setUpdateOpenedFirst(String version, boolean b) {
        storage.saveBoolean(version, b);
    }

    public boolean getMainOpenedFirst() {
        return storage.getBoolean("main_opened_first");
    }

    public void setMainOpenedFirst(boolean b) {
        storage.saveBoolean("main_opened_first", b);
    }

    public void updateWifiOnly(boolean b) {
        // This writes through the shared settingsManager, whereas the migration helpers create
        // their own SettingsManager.
        settingsManager.put(WIFI_KEY, b);
    }

    public void updateCpuAwake() {
        SettingsManager pref = new SettingsManager(context);
        String keyCpuSleep = context.getString(R.string.pref_key_cpu_do_not_sleep);
        pref.put(keyCpuSleep, true);
    }
}
