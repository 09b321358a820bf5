/*
 * Builds one Cicerone around the singleton AppRouter and exposes its NavigatorHolder. Commands
 * sent through AppRouter reach whichever navigator an activity has set on that holder.
 */
package com.syranor.torrentdownloader.di.app;

import com.syranor.torrentdownloader.navigation.AppRouter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;

@Module
public class NavigationModule {

    @Provides
    @Singleton
    public static Cicerone<AppRouter> provideCicerone(AppRouter appRouter) {
        return Cicerone.create(appRouter);
    }

    @Provides
    @Singleton
    public static NavigatorHolder provideNavigatorHolder(Cicerone<AppRouter> cicerone) {
        return cicerone.getNavigatorHolder();
    }
}
