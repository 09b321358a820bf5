/*
 * Supplies the App instance as the Context for injection. It is null if asked for before
 * App.onCreate, and as a singleton the first value is kept.
 */
package com.syranor.torrentdownloader.di.app;

import android.content.Context;

import com.syranor.torrentdownloader.App;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppContextModule {

    @Provides
    @Singleton
    public static Context provideContext() {
        return App.get();
    }
}
