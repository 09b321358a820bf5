/*
 * Builds MainPresenter objects for Dagger from three providers: an AppRouter, a SettingsStorage
 * and an Integer-keyed map of TorrentsPresenter. The factory keeps only the providers. get()
 * passes them to provideInstance, which reads each one at that moment and hands the three values
 * to the constructor. newMainPresenter skips the providers and takes values the caller already
 * has.
 */
package com.syranor.torrentdownloader.presentation.main.presenter;

import com.syranor.torrentdownloader.data.local.SettingsStorage;
import com.syranor.torrentdownloader.navigation.AppRouter;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<AppRouter> appRouterProvider;

  private final Provider<SettingsStorage> settingsStorageProvider;

  /**
   * Yields the whole map in one get call, so the presenter receives the complete
   * Integer-to-presenter map rather than single entries.
   */
  private final Provider<Map<Integer, TorrentsPresenter>> presentersProvider;

  public MainPresenter_Factory(
      Provider<AppRouter> appRouterProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<Map<Integer, TorrentsPresenter>> presentersProvider) {
    this.appRouterProvider = appRouterProvider;
    this.settingsStorageProvider = settingsStorageProvider;
    this.presentersProvider = presentersProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(appRouterProvider, settingsStorageProvider, presentersProvider);
  }

  public static MainPresenter provideInstance(
      Provider<AppRouter> appRouterProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<Map<Integer, TorrentsPresenter>> presentersProvider) {
    // The providers are read in argument order on every call, so dependencies are resolved when a
    // presenter is requested, not when the factory is created.
    return new MainPresenter(
        appRouterProvider.get(), settingsStorageProvider.get(), presentersProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<AppRouter> appRouterProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<Map<Integer, TorrentsPresenter>> presentersProvider) {
    return new MainPresenter_Factory(appRouterProvider, settingsStorageProvider, presentersProvider);
  }

  public static MainPresenter newMainPresenter(
      AppRouter appRouter,
      SettingsStorage settingsStorage,
      Map<Integer, TorrentsPresenter> presenters) {
    return new MainPresenter(appRouter, settingsStorage, presenters);
  }
}
