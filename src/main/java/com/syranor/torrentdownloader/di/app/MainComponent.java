/*
 * Declares the main-screen child graph. It exposes the main presenter and the presenters keyed by
 * list type, and fills main and torrent-list fragments; objects in its scope live as long as one
 * component instance.
 */
package com.syranor.torrentdownloader.di.app;

import com.syranor.torrentdownloader.di.scopes.Main;
import com.syranor.torrentdownloader.presentation.main.presenter.MainPresenter;
import com.syranor.torrentdownloader.presentation.main.presenter.TorrentsPresenter;
import com.syranor.torrentdownloader.presentation.main.ui.MainFragment;
import com.syranor.torrentdownloader.presentation.main.ui.TorrentsFragment;

import dagger.Subcomponent;

import java.util.Map;

@Main
@Subcomponent(modules = MainModule.class)
public interface MainComponent {
    MainPresenter getMainPresenter();

    Map<Integer, TorrentsPresenter> presenters();

    void inject(MainFragment fragment);

    void inject(TorrentsFragment fragment);
}
