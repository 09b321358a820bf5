/*
 * Describes the main pager's three pages as two parallel arrays indexed by position: 0 ALL, 1
 * QUEUED, 2 FINISHED, each with its matching title string.
 */
package com.syranor.torrentdownloader.presentation.main.ui;

import com.syranor.torrentdownloader.R;
import com.syranor.torrentdownloader.di.scopes.Main;
import com.syranor.torrentdownloader.models.TorrentListType;

import javax.inject.Inject;

/**
 * The main pager's pages: one per TorrentListType, each with its title.
 */
@Main
public class ListConfig {

    private static final int[] TYPES = {TorrentListType.ALL, TorrentListType.QUEUED, TorrentListType.FINISHED};
    private static final int[] TITLES = {R.string.tab_all, R.string.tab_queued, R.string.tab_finished};

    @Inject
    public ListConfig() {
    }

    public int getCount() {
        return TYPES.length;
    }

    public int getType(int position) {
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException; getTitle works the same
        // way.
        return TYPES[position];
    }

    public int getTitle(int position) {
        return TITLES[position];
    }
}
