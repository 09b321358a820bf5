/*
 * Holds the process-wide state: a static reference to the running Application, the one
 * TorrentRepository and the Dagger component. App.get() returns null until onCreate has run, and
 * the context module supplies that same reference, so injection depends on onCreate running first.
 */
package com.syranor.torrentdownloader;

import android.app.Application;

import com.syranor.torrentdownloader.data.core.TorrentRepository;
import com.syranor.torrentdownloader.di.app.AppComponent;
import com.syranor.torrentdownloader.di.app.DaggerAppComponent;

public class App extends Application {

    private static App instance;

    private AppComponent appComponent;
    private TorrentRepository torrents;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        torrents = new TorrentRepository(this);
        appComponent = DaggerAppComponent.create();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public TorrentRepository getTorrents() {
        return torrents;
    }
}
