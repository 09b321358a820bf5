/*
 * Tests the file-opening helper by capturing the intents it starts on a plain activity. It also
 * checks the string helpers for names, extensions and MIME types, and the duration formatter. Each
 * open uses a new temporary folder, so files never collide.
 */
package com.syranor.torrentdownloader.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syranor.torrentdownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileStorageUtilsTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private Intent open(String name, boolean forceChooser, boolean useNewStack) throws Exception {
        // An empty name leaves file pointing at the folder itself, which is not created again and
        // has no extension.
        File folder = Files.createTempDirectory("files").toFile();
        File file = new File(folder, name);
        if (!name.isEmpty()) {
            file.createNewFile();
        }
        FileStorageUtils.openFile(file, activity, forceChooser, useNewStack);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void openFileStartsTheIntentOfEachKind() throws Exception {
        // The upper-case extension still maps to PDF, and useNewStack sets the new-document flag.
        Intent pdf = open("Report.PDF", false, true);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        assertTrue((pdf.getFlags() & Intent.FLAG_ACTIVITY_NEW_DOCUMENT) != 0);

        // With forceChooser the started intent is a chooser whose wrapped intent carries the type;
        // without useNewStack that inner intent lacks the new-document flag.
        Intent chooser = open("song.mp3", true, false);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/mpeg", inner.getType());
        assertEquals(0, inner.getFlags() & Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        assertEquals("application/zip", open("pack.zip", false, false).getType());
        assertEquals("*/*", open("", false, false).getType());
        assertEquals("*/*", open("notes.unknownext", false, false).getType());
    }

    @Test
    public void openFileWithNoAppShowsAToast() throws Exception {
        // checkActivities makes Robolectric throw ActivityNotFoundException when no activity
        // resolves the intent, which openFile is expected to turn into a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open("pack.7z", false, false);
        assertEquals(activity.getString(R.string.noappfound), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mimeTypesByExtension() {
        assertEquals("image/jpeg", MimeTypes.getMimeType("JPG"));
        assertNull(MimeTypes.getMimeType("unknownext"));
        assertTrue(MimeTypes.isArchive("Tar"));
        assertFalse(MimeTypes.isArchive("mp4"));
    }

    @Test
    public void nameAndExtensionHelpersMatchTheirComments() {
        assertEquals("b.txt", FileStorageUtils.getFileExtensionName("a/b.txt"));
        assertEquals("b.txt", FileStorageUtils.getFileExtensionName("a\\b.txt"));
        // Only the last extension is removed, and a dot in a folder name is not taken as one.
        assertEquals("b.tar", FileStorageUtils.getFileName("/x/b.tar.gz"));
        assertEquals("readme", FileStorageUtils.getFileName("dir.v2/readme"));
        assertEquals("gz", FileStorageUtils.getExtension("a.tar.gz"));
        assertEquals("", FileStorageUtils.getExtension("dir.v2/readme"));
        // -1 when the only dot comes before the last separator.
        assertEquals(-1, FileStorageUtils.indexOfExtension("dir.v2/readme"));
        assertEquals(-1, FileStorageUtils.indexOfLastSeparator("readme"));
        assertNull(FileStorageUtils.getFileName(null));
    }

    @Test
    public void formatTimeMatchesItsComment() {
        // 3725 seconds is 1 h 2 min 5 s, and the seconds are dropped; 3,600,000 seconds, which is
        // 1000 hours, gives the infinity sign.
        assertEquals("1h 2m", TimeUtils.formatTime(3725));
        assertEquals("2m", TimeUtils.formatTime(125));
        assertEquals("\u221e", TimeUtils.formatTime(1000L * 3600));
    }
}
