/*
 * Gives every activity its injected navigator holder and settings. The subclass's navigator is
 * kept on the holder only between onResumeFragments and onPause.
 */
package com.syranor.torrentdownloader.presentation.base;

import android.os.Bundle;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.syranor.torrentdownloader.App;
import com.syranor.torrentdownloader.data.local.SettingsStorage;

import javax.inject.Inject;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Injects itself, and sets its navigator on the holder while resumed.
 */
public abstract class BaseActivity extends MvpAppCompatActivity {

    @Inject
    NavigatorHolder navigatorHolder;

    @Inject
    protected SettingsStorage settingsStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so the fields are set before any code that runs from it.
        App.get().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    protected abstract Navigator getNavigator();

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        navigatorHolder.setNavigator(getNavigator());
    }

    @Override
    protected void onPause() {
        // Removed before super.onPause, so no command reaches a paused activity.
        navigatorHolder.removeNavigator();
        super.onPause();
    }
}
