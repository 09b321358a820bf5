package com.syranor.torrentdownloader.di.app;

import com.syranor.torrentdownloader.di.scopes.Main;
import com.syranor.torrentdownloader.navigation.AppRouter;
import com.syranor.torrentdownloader.presentation.main.presenter.TorrentsPresenter;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntKey;
import dagger.multibindings.IntoMap;

@Module
public class MainModule {

    @IntKey(0)
    @IntoMap
    @Main
    @Provides
    public TorrentsPresenter provideAllPresenter(AppRouter appRouter) {
        return new TorrentsPresenter(appRouter, 0);
    }

    @IntKey(1)
    @IntoMap
    @Main
    @Provides
    public TorrentsPresenter provideQueuedPresenter(AppRouter appRouter) {
        return new TorrentsPresenter(appRouter, 1);
    }

    @IntKey(2)
    @IntoMap
    @Main
    @Provides
    public TorrentsPresenter provideFinishedPresenter(AppRouter appRouter) {
        return new TorrentsPresenter(appRouter, 2);
    }
}
