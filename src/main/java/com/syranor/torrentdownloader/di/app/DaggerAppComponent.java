/*
 * Builds and holds the application-wide object graph. The constructor wires every singleton
 * provider once. Each provider is wrapped so that its first get() creates the object and later
 * calls return that same object, so nothing is built until first requested. inject fills a
 * BaseActivity with the navigator holder and settings storage. plusMainComponent opens a child
 * graph that reuses the parent's router and settings providers and caches its own presenters and
 * list objects.
 */
package com.syranor.torrentdownloader.di.app;

import android.content.Context;

import com.syranor.torrentdownloader.data.local.KeyStorage;
import com.syranor.torrentdownloader.data.local.KeyStorage_Factory;
import com.syranor.torrentdownloader.data.local.SettingsStorage;
import com.syranor.torrentdownloader.data.local.SettingsStorage_Factory;
import com.syranor.torrentdownloader.navigation.AppRouter;
import com.syranor.torrentdownloader.navigation.AppRouter_Factory;
import com.syranor.torrentdownloader.presentation.base.BaseActivity;
import com.syranor.torrentdownloader.presentation.base.BaseActivity_MembersInjector;
import com.syranor.torrentdownloader.presentation.main.presenter.MainPresenter;
import com.syranor.torrentdownloader.presentation.main.presenter.MainPresenter_Factory;
import com.syranor.torrentdownloader.presentation.main.presenter.TorrentsPresenter;
import com.syranor.torrentdownloader.presentation.main.ui.ListConfig;
import com.syranor.torrentdownloader.presentation.main.ui.ListConfig_Factory;
import com.syranor.torrentdownloader.presentation.main.ui.ListListenerContainer;
import com.syranor.torrentdownloader.presentation.main.ui.ListListenerContainer_Factory;
import com.syranor.torrentdownloader.presentation.main.ui.MainFragment;
import com.syranor.torrentdownloader.presentation.main.ui.MainFragment_MembersInjector;
import com.syranor.torrentdownloader.presentation.main.ui.TorrentsFragment;
import com.syranor.torrentdownloader.presentation.main.ui.TorrentsFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<KeyStorage> keyStorageProvider;

  private Provider<SettingsStorage> settingsStorageProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<Cicerone<AppRouter>> provideCiceroneProvider;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Order matters because each create call captures the provider object held in the field at that
   * moment. A provider must be assigned before any factory that depends on it: the router before
   * the Cicerone, the Cicerone before the navigator holder, and the context before key storage and
   * settings storage.
   */
  private void initialize(final Builder builder) {
    // Wrapped as a lazy singleton, so the router given to the Cicerone and to every presenter is
    // one shared instance.
    this.appRouterProvider = DoubleCheck.provider(AppRouter_Factory.create());
    this.provideCiceroneProvider =
        DoubleCheck.provider(NavigationModule_ProvideCiceroneFactory.create(appRouterProvider));
    this.provideNavigatorHolderProvider =
        DoubleCheck.provider(
            NavigationModule_ProvideNavigatorHolderFactory.create(provideCiceroneProvider));
    this.provideContextProvider = DoubleCheck.provider(AppContextModule_ProvideContextFactory.create());
    this.keyStorageProvider =
        DoubleCheck.provider(KeyStorage_Factory.create(provideContextProvider));
    this.settingsStorageProvider =
        DoubleCheck.provider(SettingsStorage_Factory.create(keyStorageProvider, provideContextProvider));
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public MainComponent plusMainComponent() {
    // Each call builds a fresh child graph, so presenters, ListConfig and ListListenerContainer
    // are cached per returned component rather than app-wide, while the router and settings stay
    // the parent's shared instances.
    return new MainComponentImpl();
  }

  /**
   * Both values come from singleton providers, so every activity injected through this component
   * receives the same NavigatorHolder and SettingsStorage.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    BaseActivity_MembersInjector.injectSettingsStorage(instance, settingsStorageProvider.get());
    return instance;
  }

  public static final class Builder {
    private Builder() {
    }

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder appContextModule(AppContextModule appContextModule) {
      // Rejects a null module, then drops it; the context is obtained through a static method, so
      // no module instance needs storing.
      Preconditions.checkNotNull(appContextModule);
      return this;
    }
  }

  /**
   * Child graph for the main screen. As an inner class it reads the parent's appRouterProvider and
   * settingsStorageProvider, which are already set because the parent constructor finishes before
   * plusMainComponent can be called.
   */
  private final class MainComponentImpl implements MainComponent {
    private MainModule mainModule;

    private Provider<TorrentsPresenter> provideAllPresenterProvider;

    private Provider<TorrentsPresenter> provideQueuedPresenterProvider;

    private Provider<TorrentsPresenter> provideFinishedPresenterProvider;

    private Provider<Map<Integer, TorrentsPresenter>> mapOfIntegerAndTorrentsPresenterProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<ListConfig> listConfigProvider;

    private Provider<ListListenerContainer> listListenerContainerProvider;

    private MainComponentImpl() {
      initialize();
    }

    private void initialize() {
      // One module instance is shared by the three presenter factories because their provide
      // methods are instance methods.
      this.mainModule = new MainModule();
      this.provideAllPresenterProvider =
          DoubleCheck.provider(
              MainModule_ProvideAllPresenterFactory.create(mainModule, appRouterProvider));
      this.provideQueuedPresenterProvider =
          DoubleCheck.provider(
              MainModule_ProvideQueuedPresenterFactory.create(mainModule, appRouterProvider));
      this.provideFinishedPresenterProvider =
          DoubleCheck.provider(
              MainModule_ProvideFinishedPresenterFactory.create(mainModule, appRouterProvider));
      // Keys mirror the IntKey values in MainModule: 0 is the ALL presenter, 1 is QUEUED and 2 is
      // FINISHED. Each get() builds a map by calling get() on the three cached providers, so the
      // values are always the same presenter objects.
      this.mapOfIntegerAndTorrentsPresenterProvider =
          MapFactory.<Integer, TorrentsPresenter>builder(3)
              .put(0, provideAllPresenterProvider)
              .put(1, provideQueuedPresenterProvider)
              .put(2, provideFinishedPresenterProvider)
              .build();
      // MainPresenter is given the provider of the keyed presenter map, which yields the same
      // three instances that presenters() returns.
      this.mainPresenterProvider =
          DoubleCheck.provider(
              MainPresenter_Factory.create(
                  appRouterProvider,
                  settingsStorageProvider,
                  mapOfIntegerAndTorrentsPresenterProvider));
      this.listConfigProvider = DoubleCheck.provider(ListConfig_Factory.create());
      this.listListenerContainerProvider =
          DoubleCheck.provider(ListListenerContainer_Factory.create());
    }

    @Override
    public Map<Integer, TorrentsPresenter> presenters() {
      // Builds a new map on each call, but its values are the cached presenters, so repeated calls
      // within one component return identical presenter objects.
      return MapBuilder.<Integer, TorrentsPresenter>newMapBuilder(3)
          .put(0, provideAllPresenterProvider.get())
          .put(1, provideQueuedPresenterProvider.get())
          .put(2, provideFinishedPresenterProvider.get())
          .build();
    }

    @Override
    public MainPresenter getMainPresenter() {
      return mainPresenterProvider.get();
    }

    @Override
    public void inject(MainFragment mainFragment) {
      injectMainFragment(mainFragment);
    }

    @Override
    public void inject(TorrentsFragment torrentsFragment) {
      injectTorrentsFragment(torrentsFragment);
    }

    private MainFragment injectMainFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectListConfig(instance, listConfigProvider.get());
      // The container is cached per component, so a MainFragment and a TorrentsFragment injected
      // through the same MainComponent share one ListListenerContainer.
      MainFragment_MembersInjector.injectContainer(instance, listListenerContainerProvider.get());
      return instance;
    }

    private TorrentsFragment injectTorrentsFragment(TorrentsFragment instance) {
      TorrentsFragment_MembersInjector.injectContainer(instance, listListenerContainerProvider.get());
      return instance;
    }
  }
}
