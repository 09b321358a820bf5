/*
 * Backs one page of the main pager. It reads its torrents from the repository by type and search
 * text on every call, mirrors delete mode into its view, and opens the details screen for a
 * clicked torrent.
 */
package com.syranor.torrentdownloader.presentation.main.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.syranor.torrentdownloader.App;
import com.syranor.torrentdownloader.models.Torrent;
import com.syranor.torrentdownloader.navigation.AppRouter;
import com.syranor.torrentdownloader.navigation.Screens;
import com.syranor.torrentdownloader.presentation.main.view.TorrentsView;
import com.syranor.torrentdownloader.presentation.main.view.TorrentsView$$State;

import java.util.List;

/**
 * One list of the main pager; type is a TorrentListType.
 */
@InjectViewState(value = TorrentsView$$State.class)
public class TorrentsPresenter extends MvpPresenter<TorrentsView> {

    private final AppRouter appRouter;
    private final int type;

    public TorrentsPresenter(AppRouter appRouter, int type) {
        this.appRouter = appRouter;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public List<Torrent> getTorrents(String query) {
        return App.get().getTorrents().list(type, query);
    }

    public void toggleDeleteMode(boolean isDeleteMode) {
        getViewState().toggleDeleteMode(isDeleteMode);
    }

    public void onTorrentClicked(Torrent torrent) {
        // The hash is the transition data that MainActivity casts back to String for the details
        // fragment.
        appRouter.navigateTo(Screens.DETAILS, torrent.hash);
    }
}
