/*
 * Root singleton-scoped graph: fills activities through their BaseActivity type and opens the
 * main-screen child graph.
 */
package com.syranor.torrentdownloader.di.app;

import com.syranor.torrentdownloader.presentation.base.BaseActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppContextModule.class,
        NavigationModule.class
})
public interface AppComponent {

    void inject(BaseActivity baseActivity);

    MainComponent plusMainComponent();

}
