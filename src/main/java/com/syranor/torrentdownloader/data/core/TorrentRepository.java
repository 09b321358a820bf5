/*
 * Keeps the added torrents in one in-memory list, answers filtered and by-hash queries on it, and
 * tells the registered listeners after each change. add checks three things in order: a duplicate
 * hash, free space in the public Downloads folder, then the Wi-Fi-only setting. Only when all pass
 * does it set the torrent's folder and time, optionally save the .torrent file, store the torrent
 * and notify. Nothing here is synchronized; MainPresenter calls it from the main thread.
 */
package com.syranor.torrentdownloader.data.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.syranor.torrentdownloader.R;
import com.syranor.torrentdownloader.data.core.exceptions.FileAlreadyExistsException;
import com.syranor.torrentdownloader.data.core.exceptions.FreeSpaceException;
import com.syranor.torrentdownloader.data.core.exceptions.WifiOnlyException;
import com.syranor.torrentdownloader.models.Torrent;
import com.syranor.torrentdownloader.models.TorrentListType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * The torrents that the user added, in memory; every list reads them here.
 */
public class TorrentRepository {

    public interface Listener {
        void onTorrentsChanged();
    }

    private final Context context;
    private final List<Torrent> torrents = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    public TorrentRepository(Context context) {
        this.context = context;
    }

    /**
     * The torrents of one TorrentListType whose name contains the query, in any case.
     */
    public List<Torrent> list(int type, String query) {
        String needle = query.toLowerCase(Locale.getDefault());
        List<Torrent> result = new ArrayList<>();
        for (Torrent torrent : torrents) {
            // ALL takes every torrent and FINISHED takes the finished ones. Any other type, such
            // as QUEUED, takes the unfinished ones. An empty query matches every name.
            boolean matchesType = type == TorrentListType.ALL
                    || (type == TorrentListType.FINISHED) == torrent.isFinished();
            if (matchesType && torrent.name.toLowerCase(Locale.getDefault()).contains(needle)) {
                result.add(torrent);
            }
        }
        return result;
    }

    public Torrent get(String hash) {
        for (Torrent torrent : torrents) {
            if (torrent.hash.equals(hash)) {
                return torrent;
            }
        }
        return null;
    }

    /**
     * Adds the torrent with the public Downloads folder as its download folder. With the
     * save-torrent-files setting on, a given .torrent file is also copied there, under its name with
     * each '/' made '_' so that the copy stays in that folder.
     */
    public void add(Torrent torrent, byte[] torrentFile)
            throws FileAlreadyExistsException, FreeSpaceException, WifiOnlyException {
        // Hashes stay unique in the list: adding the same hash again throws before anything
        // changes.
        if (get(torrent.hash) != null) {
            throw new FileAlreadyExistsException(torrent.hash);
        }
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The folder is created first, so that its usable space can be read and the file can be
        // saved in it.
        folder.mkdirs();
        long freeSpace = folder.getUsableSpace();
        // A magnet torrent has totalSize 0, so it always passes this check.
        if (torrent.totalSize > freeSpace) {
            throw new FreeSpaceException(torrent.name, torrent.totalSize, freeSpace);
        }
        if (getSetting(R.string.pref_key_wifi_only) && !isWifiConnected()) {
            throw new WifiOnlyException(torrent.name);
        }
        torrent.downloadPath = folder.getAbsolutePath();
        torrent.dateAdded = System.currentTimeMillis();
        if (torrentFile != null && getSetting(R.string.pref_key_save_torrent_files)) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, torrent.name.replace('/', '_') + ".torrent"))) {
                out.write(torrentFile);
            } catch (IOException e) {
                Timber.e(e);
            }
        }
        torrents.add(torrent);
        changed();
    }

    public void remove(Collection<String> hashes) {
        for (String hash : hashes) {
            // An unknown hash gives null, and removing null changes nothing. Listeners are told
            // once, after the loop, even when nothing was removed.
            torrents.remove(get(hash));
        }
        changed();
    }

    /**
     * Tells every list that a torrent was added, removed or changed.
     */
    public void changed() {
        // Iterates over a copy, so a listener may add or remove listeners during the callback
        // without a ConcurrentModificationException.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onTorrentsChanged();
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private boolean getSetting(int keyId) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(keyId), false);
    }

    private boolean isWifiConnected() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network counts as not on Wi-Fi.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
