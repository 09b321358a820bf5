/*
 * Robolectric tests that add torrents through the main screen's magnet dialog and file picker.
 * They check the toast each attempt ends with and what the repository holds afterwards. One test
 * covers successful adds by link and by file, including the parsed metadata and the copy of the
 * .torrent file. The other covers each refusal: a bad link, a bad file, too little space, a
 * duplicate, and mobile data while Wi-Fi-only is on.
 */
package com.syranor.torrentdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.dampcake.bencode.Bencode;
import com.syranor.torrentdownloader.data.core.TorrentParser;
import com.syranor.torrentdownloader.models.Torrent;
import com.syranor.torrentdownloader.models.TorrentListType;
import com.syranor.torrentdownloader.presentation.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddTorrentTest {

    private static final String HASH = "0123456789abcdef0123456789abcdef01234567";

    /**
     * Builds a bencoded single-file torrent; "pieces" is one 20-byte string, the length of one
     * SHA-1 piece hash.
     */
    private static byte[] torrentFile(String name, long length) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", name);
        info.put("length", length);
        info.put("piece length", 16384);
        info.put("pieces", "01234567890123456789");
        Map<String, Object> torrent = new LinkedHashMap<>();
        torrent.put("comment", "a comment");
        torrent.put("created by", "a tool");
        torrent.put("creation date", 1600000000);
        torrent.put("info", info);
        return new Bencode().encode(torrent);
    }

    private static String addByLink(MainActivity activity, String link) {
        Ui.enterInDialog(activity, R.id.btn_magnet, link);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String addByFile(MainActivity activity, byte[] data) throws Exception {
        File file = File.createTempFile("test", ".torrent");
        Files.write(file.toPath(), data);
        // Resetting makes the latest toast null, so the polling loop below waits for this add's
        // own result.
        ShadowToast.reset();
        Ui.click(activity, R.id.add_torrent_button);
        // The fragment starts a chooser, so the real GET_CONTENT request is the Intent in its
        // EXTRA_INTENT extra.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        Intent target = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, target.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The loading dialog must be up, with the decoding message, before the result arrives.
        TextView loading = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.decoding_torrent), loading.getText().toString());
        // Polls up to 200 times, sleeping 10 ms and idling each time, for about 2 seconds in all,
        // until a toast appears.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            Ui.idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void addsOneTorrentByLinkAndOneByFile() throws Exception {
        MainActivity activity = Ui.start();
        String added = activity.getString(R.string.torrent_added);
        // The display name is URL-encoded here; the check further down expects it stored decoded.
        assertEquals(added, addByLink(activity, "magnet:?xt=urn:btih:" + HASH + "&dn=Big%20Buck%20Bunny"));
        byte[] data = torrentFile("movie.mkv", 1000);
        assertEquals(added, addByFile(activity, data));

        assertEquals(2, Ui.count(activity));
        assertEquals("Big Buck Bunny", App.get().getTorrents().get(HASH).name);
        String text = new String(data, "ISO-8859-1");
        // The info dictionary is the last entry of the outer dictionary, so its bencoded bytes run
        // from just after "4:info" up to the final byte, which closes the outer dictionary. Their
        // SHA-1, printed as 40 zero-padded hex digits, is the hash the torrent is stored under.
        byte[] info = Arrays.copyOfRange(data, text.indexOf("4:info") + 6, data.length - 1);
        String hash = String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(info)));
        Torrent torrent = App.get().getTorrents().get(hash);
        assertEquals("movie.mkv", torrent.name);
        assertEquals("a comment", torrent.comment);
        assertEquals("a tool", torrent.createdBy);
        // The file's creation date in seconds is expected back in milliseconds: 1600000000 × 1000.
        assertEquals(1600000000000L, torrent.creationDate);
        assertEquals(1000, torrent.totalSize);
        assertEquals("movie.mkv", torrent.files.get(0).path);
        assertTrue(torrent.dateAdded > 0);
        // The first start's migration turns save-torrent-files on.
        assertArrayEquals(data, Files.readAllBytes(new File(torrent.downloadPath, "movie.mkv.torrent").toPath()));
        // A '/' in the name stays in the file's name, so the copy lands in the download folder.
        byte[] slashed = torrentFile("AC/DC Live", 1000);
        assertEquals(added, addByFile(activity, slashed));
        // The assertion expects the copy's file name with the slash replaced by an underscore.
        assertArrayEquals(slashed, Files.readAllBytes(new File(torrent.downloadPath, "AC_DC Live.torrent").toPath()));
    }

    @Test
    public void refusalsShowTheirMessageAndAddNothing() throws Exception {
        MainActivity activity = Ui.start();
        // An empty link and a link with only a 4-character hash are both refused as invalid
        // magnets.
        assertEquals(activity.getString(R.string.invalid_magnet), addByLink(activity, ""));
        assertEquals(activity.getString(R.string.invalid_magnet), addByLink(activity, "magnet:?xt=urn:btih:1234"));
        assertEquals(activity.getString(R.string.invalid_torrent), addByFile(activity, "not a torrent".getBytes()));
        // 1L << 60 bytes is about an exbibyte, far beyond the free space, so no_free_space is
        // expected.
        assertEquals(activity.getString(R.string.no_free_space), addByFile(activity, torrentFile("movie.mkv", 1L << 60)));
        // None of the refused attempts may have left a torrent in the repository.
        assertEquals(0, App.get().getTorrents().list(TorrentListType.ALL, "").size());

        addByLink(activity, "magnet:?xt=urn:btih:" + HASH);
        // A magnet without a display name is expected to use its hash as its name.
        assertEquals(HASH, App.get().getTorrents().get(HASH).name);
        // A link in another encoding, with a different display name, is expected to be refused as
        // already present.
        assertEquals(activity.getString(R.string.torrent_exists),
                addByLink(activity, "magnet:?xt=urn:btih:AERUKZ4JVPG66AJDIVTYTK6N54ASGRLH&dn=other"));

        // commit() writes synchronously, so the Wi-Fi-only setting is in force before the next
        // add.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(activity.getString(R.string.pref_key_wifi_only), true).commit();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected mobile network the active one, so the Wi-Fi-only rule applies.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(activity.getString(R.string.wifi_only), addByLink(activity, "magnet:?xt=urn:btih:" + "e".repeat(40)));
        // The refused hash must not be stored, and the list still holds only the one earlier
        // torrent.
        assertNull(App.get().getTorrents().get("e".repeat(40)));
        assertEquals(1, Ui.count(activity));
    }
}
