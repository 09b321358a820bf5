/*
 * The app's single router; share() sends a Share command down the same path as the library's
 * navigation commands.
 */
package com.syranor.torrentdownloader.navigation;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.terrakok.cicerone.Router;

@Singleton
public class AppRouter extends Router {

    @Inject
    public AppRouter() {
    }

    public void share() {
        executeCommands(new Share());
    }
}
