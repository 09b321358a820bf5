/*
 * Checks the main list against the shared TorrentRepository: search filtering, the long-press
 * delete mode, and how torrents are split between the Queued and Finished lists by the size of
 * their files on disk. Each test starts with two magnet torrents named Ubuntu and Debian, added
 * before the activity starts so they show on its first list.
 */
package com.syranor.torrentdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.syranor.torrentdownloader.data.core.TorrentParser;
import com.syranor.torrentdownloader.data.core.TorrentRepository;
import com.syranor.torrentdownloader.models.Torrent;
import com.syranor.torrentdownloader.models.TorrentListType;
import com.syranor.torrentdownloader.presentation.activities.MainActivity;
import com.syranor.torrentdownloader.presentation.custom_views.LockViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainListsTest {

    private TorrentRepository torrents;

    @Before
    public void addTwoTorrents() throws Exception {
        torrents = App.get().getTorrents();
        torrents.add(TorrentParser.fromMagnet("magnet:?xt=urn:btih:" + "a".repeat(40) + "&dn=Ubuntu"), null);
        torrents.add(TorrentParser.fromMagnet("magnet:?xt=urn:btih:" + "b".repeat(40) + "&dn=Debian"), null);
    }

    @Test
    public void searchNarrowsTheListAndDeleteModeRemovesOne() {
        MainActivity activity = Ui.start();
        assertEquals(2, Ui.count(activity));

        Ui.click(activity, R.id.btn_search);
        EditText search = activity.findViewById(R.id.search_field);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Mixed case "uBU" still keeps Ubuntu, so the match ignores case.
        search.setText("uBU");
        assertEquals(1, Ui.count(activity));
        // Back closes search, clearing the field and bringing both torrents back.
        Ui.click(activity, R.id.btn_back);
        assertEquals("", search.getText().toString());
        assertEquals(2, Ui.count(activity));

        // A long press enters delete mode and checks the pressed item.
        Ui.item(activity, "Debian").performLongClick();
        Ui.idle();
        assertTrue(((CheckBox) Ui.item(activity, "Debian").findViewById(R.id.torrent_checkbox)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_delete).getVisibility());
        // The delete text removes the checked torrent from the repository itself, not only from
        // the list, and leaves delete mode.
        Ui.click(activity, R.id.btn_delete_text);
        assertNull(torrents.get("b".repeat(40)));
        assertEquals(1, Ui.count(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_delete).getVisibility());
    }

    @Test
    public void deleteModeRules() {
        MainActivity activity = Ui.start();
        Ui.item(activity, "Ubuntu").performLongClick();
        Ui.idle();
        // A plain click in delete mode unchecks the item again, so the delete below finds nothing
        // checked and only shows a toast.
        Ui.item(activity, "Ubuntu").performClick();
        Ui.idle();
        Ui.click(activity, R.id.btn_delete);
        assertEquals(ShadowToast.getTextOfLatestToast(), activity.getString(R.string.nothing_checked));
        assertEquals(2, torrents.list(TorrentListType.ALL, "").size());

        Ui.click(activity, R.id.btn_select_all);
        assertTrue(((CheckBox) Ui.item(activity, "Ubuntu").findViewById(R.id.torrent_checkbox)).isChecked());
        assertTrue(((CheckBox) Ui.item(activity, "Debian").findViewById(R.id.torrent_checkbox)).isChecked());
        LockViewPager pager = activity.findViewById(R.id.pager);
        MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0);
        // While delete mode is on the pager refuses the touch, so tabs cannot be swiped; the same
        // event is accepted once the mode ends.
        assertFalse(pager.onTouchEvent(down));

        // The first back only leaves delete mode and hides the checkboxes; the second one finishes
        // the activity.
        activity.onBackPressed();
        Ui.idle();
        assertEquals(View.GONE, Ui.item(activity, "Ubuntu").findViewById(R.id.torrent_checkbox).getVisibility());
        assertTrue(pager.onTouchEvent(down));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        Ui.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishedHoldsTorrentsWhoseFilesAreCompleteAndQueuedTheRest() throws Exception {
        // Both torrents have one file entry of 4 bytes; on disk the first file gets all 4 bytes
        // and the second only 3.
        Torrent done = new Torrent("c".repeat(40), "done", null, null, 0, 4,
                Arrays.asList(new Torrent.FileEntry("done/a.bin", 4)));
        Torrent partial = new Torrent("d".repeat(40), "partial", null, null, 0, 4,
                Arrays.asList(new Torrent.FileEntry("partial.bin", 4)));
        torrents.add(done, null);
        torrents.add(partial, null);
        // The entry path has a subfolder, so that folder must exist under downloadPath before the
        // file can be made.
        new File(done.downloadPath, "done").mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(new File(done.downloadPath, "done/a.bin"), "rw")) {
            file.setLength(4);
        }
        try (RandomAccessFile file = new RandomAccessFile(new File(partial.downloadPath, "partial.bin"), "rw")) {
            file.setLength(3);
        }
        assertEquals(Arrays.asList(done), torrents.list(TorrentListType.FINISHED, ""));
        // Queued holds the three others: the two magnet torrents from setup and the partial one.
        assertEquals(3, torrents.list(TorrentListType.QUEUED, "").size());
        assertEquals(4, torrents.list(TorrentListType.ALL, "").size());
    }
}
