/*
 * Holds the state that the main screen and its lists share within the Main scope: the search text,
 * the set of checked hashes and the single long-press listener. Each change to the search or the
 * checked set runs every registered list listener, so the lists can redraw.
 */
package com.syranor.torrentdownloader.presentation.main.ui;

import com.syranor.torrentdownloader.di.scopes.Main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Shared by MainFragment and every TorrentsFragment: the search text and the checked torrents go
 * to the lists, a long press on a torrent comes back.
 */
@Main
public class ListListenerContainer {

    public interface OnTorrentLongClickListener {
        void onTorrentLongClicked();
    }

    private final List<Runnable> listListeners = new ArrayList<>();
    private final Set<String> checked = new HashSet<>();
    /**
     * Starts empty, and an empty search matches every torrent name in the repository.
     */
    private String search = "";
    private OnTorrentLongClickListener longClickListener;

    @Inject
    public ListListenerContainer() {
    }

    public void addListListener(Runnable listener) {
        listListeners.add(listener);
    }

    public void removeListListener(Runnable listener) {
        listListeners.remove(listener);
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
        notifyLists();
    }

    public Set<String> getChecked() {
        // Returns the live set, not a copy, so changing it directly runs no listeners.
        return checked;
    }

    public void setChecked(String hash, boolean isChecked) {
        if (isChecked) {
            checked.add(hash);
        } else {
            checked.remove(hash);
        }
        // Listeners run even when the set didn't change, e.g. when unchecking a hash that wasn't
        // checked.
        notifyLists();
    }

    public void checkAll(Collection<String> hashes) {
        checked.addAll(hashes);
        notifyLists();
    }

    public void clearChecked() {
        checked.clear();
        notifyLists();
    }

    public void setOnTorrentLongClickListener(OnTorrentLongClickListener listener) {
        longClickListener = listener;
    }

    public void onTorrentLongClicked(String hash) {
        // The torrent is checked before the listener runs, so the lists already show it checked
        // when delete mode starts.
        setChecked(hash, true);
        if (longClickListener != null) {
            longClickListener.onTorrentLongClicked();
        }
    }

    private void notifyLists() {
        // Runs over a copy, so a listener may unregister itself while it is being run.
        for (Runnable listener : new ArrayList<>(listListeners)) {
            listener.run();
        }
    }
}
