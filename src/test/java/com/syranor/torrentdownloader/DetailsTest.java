/*
 * A Robolectric test of the details screen, opened by tapping a row of the main list. It checks
 * the shown fields, edits the name, the sequential box, seeding and the folder, then goes back and
 * reopens the screen to confirm that the changes stay on the same Torrent object. It ends by
 * opening a torrent added from a bare magnet, whose comment and size rows must be hidden.
 */
package com.syranor.torrentdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syranor.torrentdownloader.data.core.TorrentParser;
import com.syranor.torrentdownloader.models.Torrent;
import com.syranor.torrentdownloader.models.TorrentListType;
import com.syranor.torrentdownloader.presentation.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    private static final String HASH = "f".repeat(40);

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aTapOpensTheDetailsWhoseChangesStay() throws Exception {
        // The assertions below expect the created-by and creation-date rows hidden; showRow hides
        // a row for a null value, and the fragment treats a creation date of 0 as unknown.
        Torrent torrent = new Torrent(HASH, "film", "a comment", null, 0, 3,
                Arrays.asList(new Torrent.FileEntry("film.mkv", 3)));
        App.get().getTorrents().add(torrent, null);
        App.get().getTorrents().add(TorrentParser.fromMagnet("magnet:?xt=urn:btih:" + "1".repeat(40)), null);
        MainActivity activity = Ui.start();
        Ui.item(activity, "film").performClick();
        Ui.idle();

        assertEquals("film", text(activity, R.id.name_field));
        assertEquals(HASH, text(activity, R.id.hash_field));
        assertEquals("a comment", text(activity, R.id.comment_field));
        assertEquals(TextView.GONE, activity.findViewById(R.id.layout_torrent_created_in_program).getVisibility());
        assertEquals(TextView.GONE, activity.findViewById(R.id.layout_torrent_create_date).getVisibility());
        assertEquals("1", text(activity, R.id.count_files_field));
        assertEquals(torrent.downloadPath, text(activity, R.id.storage_field));

        EditText name = activity.findViewById(R.id.name_field);
        // An empty name must show an error and leave the stored name "film"; the next text must
        // clear the error.
        name.setText("");
        assertNotNull(((TextInputLayout) activity.findViewById(R.id.name_layout)).getError());
        assertEquals("film", torrent.name);
        name.setText("renamed");
        assertNull(((TextInputLayout) activity.findViewById(R.id.name_layout)).getError());

        ((CheckBox) activity.findViewById(R.id.sequential_checkbox)).performClick();
        // Seeding starts off, so the button offers to start it until it is clicked.
        assertEquals(activity.getString(R.string.seed_start), text(activity, R.id.seed_text));
        Ui.click(activity, R.id.btn_seed);
        assertEquals(activity.getString(R.string.seed_stop), text(activity, R.id.seed_text));
        assertNotNull(((ImageView) activity.findViewById(R.id.seed_image)).getDrawable());

        // A path that is not a directory only produces the invalid-folder toast.
        Ui.enterInDialog(activity, R.id.btn_choose_folder, "/no/such/folder");
        assertEquals(activity.getString(R.string.folder_invalid), ShadowToast.getTextOfLatestToast());
        File folder = Files.createTempDirectory("downloads").toFile();
        // A 3-byte file named like the torrent's only entry is written into the new folder; the
        // assertion after going back expects the torrent then in the FINISHED list.
        Files.write(new File(folder, "film.mkv").toPath(), new byte[3]);
        Ui.enterInDialog(activity, R.id.btn_choose_folder, folder.getPath());
        assertEquals(folder.getAbsolutePath(), text(activity, R.id.storage_field));

        activity.onBackPressed();
        Ui.idle();
        assertNotNull(Ui.item(activity, "renamed"));
        // The same Torrent instance must be the only one listed, so the edits were made on the
        // repository's own object.
        assertEquals(Arrays.asList(torrent), App.get().getTorrents().list(TorrentListType.FINISHED, ""));
        Ui.item(activity, "renamed").performClick();
        Ui.idle();
        assertEquals("renamed", text(activity, R.id.name_field));
        assertTrue(((CheckBox) activity.findViewById(R.id.sequential_checkbox)).isChecked());
        assertEquals(activity.getString(R.string.seed_stop), text(activity, R.id.seed_text));
        assertEquals(folder.getAbsolutePath(), text(activity, R.id.storage_field));

        activity.onBackPressed();
        Ui.idle();
        // The magnet-only torrent has no files, so its size row is hidden; its comment row is
        // expected hidden as well.
        Ui.item(activity, "1".repeat(40)).performClick();
        Ui.idle();
        assertEquals(TextView.GONE, activity.findViewById(R.id.layout_torrent_comment).getVisibility());
        assertEquals(TextView.GONE, activity.findViewById(R.id.layout_torrent_size_and_count).getVisibility());
    }
}
