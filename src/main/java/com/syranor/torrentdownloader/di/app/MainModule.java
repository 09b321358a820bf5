/*
 * Contributes three TorrentsPresenter bindings into one map keyed by list type. Each presenter is
 * built with the shared router and its own list type, and the Main scope keeps one presenter per
 * key for each main component.
 */
package com.syranor.torrentdownloader.di.app;

import com.syranor.torrentdownloader.di.scopes.Main;
import com.syranor.torrentdownloader.models.TorrentListType;
import com.syranor.torrentdownloader.navigation.AppRouter;
import com.syranor.torrentdownloader.presentation.main.presenter.TorrentsPresenter;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntKey;
import dagger.multibindings.IntoMap;

@Module
public class MainModule {

    /**
     * Map keys must be distinct; a second binding with the same IntKey would clash in the map.
     */
    @IntKey(TorrentListType.ALL)
    @IntoMap
    @Main
    @Provides
    public TorrentsPresenter provideAllPresenter(AppRouter appRouter) {
        return new TorrentsPresenter(appRouter, TorrentListType.ALL);
    }

    @IntKey(TorrentListType.QUEUED)
    @IntoMap
    @Main
    @Provides
    public TorrentsPresenter provideQueuedPresenter(AppRouter appRouter) {
        return new TorrentsPresenter(appRouter, TorrentListType.QUEUED);
    }

    @IntKey(TorrentListType.FINISHED)
    @IntoMap
    @Main
    @Provides
    public TorrentsPresenter provideFinishedPresenter(AppRouter appRouter) {
        return new TorrentsPresenter(appRouter, TorrentListType.FINISHED);
    }
}
