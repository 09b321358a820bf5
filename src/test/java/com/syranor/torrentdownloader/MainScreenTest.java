/*
 * Starts the launcher activity through its full lifecycle and checks that its tab bar holds
 * exactly three tabs, labelled All, Queued and Finished in that order.
 */
package com.syranor.torrentdownloader;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import com.syranor.torrentdownloader.presentation.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void launcherShowsMainScreenWithThreeTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        // Labels are matched as literal English text, so they follow the default resources.
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        assertEquals("Queued", tabs.getTabAt(1).getText().toString());
        assertEquals("Finished", tabs.getTabAt(2).getText().toString());
    }
}
