/*
 * Drives the side drawer and the first-start dialogs of the main screen, advancing the main looper
 * by hand so timed and posted work runs before each check. Both tests depend on state kept in the
 * App singleton and preferences across activity starts within one test.
 */
package com.syranor.torrentdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syranor.torrentdownloader.data.core.TorrentParser;
import com.syranor.torrentdownloader.presentation.activities.MainActivity;
import com.syranor.torrentdownloader.presentation.main.ui.MainFragment;
import com.syranor.torrentdownloader.presentation.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Text of the most recent dialog, or null when none has been shown; it expects that dialog to
     * hold a TextView under android.R.id.message.
     */
    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Robolectric draws nothing, so the drawer's slide is run to its end here.
     */
    private static void settle(DrawerLayout drawer) {
        // Advancing the clock a second fires the drawer's timed callbacks; computeScroll then
        // advances the slide, whose time has by now run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        Ui.idle();
    }

    @Test
    public void drawerButtonsAndTheFirstOpenTutorial() throws Exception {
        // Six torrents with distinct 40-character hashes (digit i then 39 zeros) give the list
        // items that the later tap could hit if it passed through the drawer.
        for (int i = 0; i < 6; i++) {
            App.get().getTorrents().add(TorrentParser.fromMagnet("magnet:?xt=urn:btih:" + i + "0".repeat(39)), null);
        }
        MainActivity activity = Ui.start();
        String tutorial = activity.getString(R.string.tutorial);
        String privacy = activity.getString(R.string.privacy_policy_text);
        // The dialogs are checked only after two seconds of simulated time, so anything the first
        // start posts with a shorter delay has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(tutorial, latestDialogText());
        ShadowDialog.getLatestDialog().dismiss();
        Ui.idle();
        assertEquals(privacy, latestDialogText());
        ShadowDialog.getLatestDialog().dismiss();

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Ui.click(activity, R.id.btn_menu);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // A tap on the drawer below its buttons reaches no torrent under it.
        View root = activity.getWindow().getDecorView();
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at the same instant, 50 px from the left and 60% down the window,
            // make one plain tap.
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 50, root.getHeight() * 0.6f, 0));
        }
        Ui.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
        Ui.click(activity, R.id.btn_settings);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Ui.click(activity, R.id.btn_share);
        // getNextStartedActivity consumes the queue, so the settings intent read above is gone and
        // this is the share chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));

        Ui.click(activity, R.id.btn_help);
        assertEquals(tutorial, latestDialogText());
        ShadowDialog.getLatestDialog().dismiss();
        Ui.idle();
        // Opened from the help button, the tutorial is not followed by the policy: after its
        // dismissal the latest dialog is still the tutorial.
        assertEquals(tutorial, latestDialogText());

        Ui.click(activity, R.id.btn_privacy);
        assertEquals(privacy, latestDialogText());

        // Clearing the dialog record makes the null below mean the second start showed no dialog,
        // so the tutorial appears only on the first open.
        ShadowDialog.reset();
        Ui.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void settingsScreenShowsTheFirstStartMigrations() {
        Ui.start();
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals(3, settings.getPreferenceScreen().getPreferenceCount());
        // getBoolean falls back to false, so these true results show the values were stored by the
        // time the settings screen was set up.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings)
                .getBoolean(settings.getString(R.string.pref_key_cpu_do_not_sleep), false));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings)
                .getBoolean(settings.getString(R.string.pref_key_save_torrent_files), false));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings)
                .getBoolean(settings.getString(R.string.pref_key_wifi_only), false));
    }
}
