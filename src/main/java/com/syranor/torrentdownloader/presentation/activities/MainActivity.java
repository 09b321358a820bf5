/*
 * Hosts every in-app screen as a fragment in one container and turns router commands into fragment
 * transactions or other activities. BaseActivity attaches the navigator while the activity is
 * resumed, and the navigator applies the commands one by one, in order. Share opens a chooser, and
 * a Forward to the settings key starts SettingsActivity. Any other Forward replaces the
 * container's fragment, and Back pops the back stack or closes the activity.
 */
package com.syranor.torrentdownloader.presentation.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.syranor.torrentdownloader.R;
import com.syranor.torrentdownloader.navigation.BackButtonListener;
import com.syranor.torrentdownloader.navigation.Screens;
import com.syranor.torrentdownloader.navigation.Share;
import com.syranor.torrentdownloader.presentation.base.BaseActivity;
import com.syranor.torrentdownloader.presentation.main.ui.MainFragment;
import com.syranor.torrentdownloader.presentation.old.fragments.details.DetailTorrentInfoFragment;
import com.syranor.torrentdownloader.presentation.settings.SettingsActivity;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

/**
 * The launcher activity: its navigator shows the app's screens in one container.
 */
public class MainActivity extends BaseActivity {

    private final Navigator navigator = commands -> {
        for (Command command : commands) {
            applyCommand(command);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the shown fragment, so the main screen is
        // only put in place on a fresh start.
        if (savedInstanceState == null) {
            applyCommand(new Replace(Screens.MAIN, null));
        }
    }

    @Override
    protected Navigator getNavigator() {
        return navigator;
    }

    private void applyCommand(Command command) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (command instanceof Share) {
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
            startActivity(Intent.createChooser(send, getString(R.string.share)));
        } else if (command instanceof Forward && Screens.SETTINGS.equals(((Forward) command).getScreenKey())) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (command instanceof Forward) {
            Forward forward = (Forward) command;
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .replace(R.id.container, createFragment(forward.getScreenKey(), forward.getTransitionData()));
            // A Replace gets no back-stack entry, so Back skips over it; other entries are stored
            // under their screen key.
            if (!(command instanceof Replace)) {
                transaction.addToBackStack(forward.getScreenKey());
            }
            transaction.commit();
        } else if (command instanceof Back) {
            // With an empty back stack, Back ends the activity.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            } else {
                finish();
            }
        }
    }

    private Fragment createFragment(String screenKey, Object data) {
        // DETAILS takes the torrent hash as its transition data. Every other key, including null,
        // gives the main list.
        if (Screens.DETAILS.equals(screenKey)) {
            return DetailTorrentInfoFragment.newInstance((String) data);
        }
        return new MainFragment();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // A fragment that implements BackButtonListener takes the press entirely; the default
        // handling runs only otherwise.
        if (fragment instanceof BackButtonListener) {
            ((BackButtonListener) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
