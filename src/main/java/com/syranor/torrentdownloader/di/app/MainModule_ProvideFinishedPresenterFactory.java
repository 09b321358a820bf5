/*
 * Produces the FINISHED-list presenter by calling provideFinishedPresenter on a given MainModule
 * with a router taken from the supplied provider. get() caches nothing: each call fetches the
 * router again and builds a new presenter, so one presenter per component exists only because the
 * caller wraps this factory in a caching provider. The static methods run the same creation
 * without needing a factory instance.
 */
package com.syranor.torrentdownloader.di.app;

import com.syranor.torrentdownloader.navigation.AppRouter;
import com.syranor.torrentdownloader.presentation.main.presenter.TorrentsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideFinishedPresenterFactory
    implements Factory<TorrentsPresenter> {
  private final MainModule module;

  private final Provider<AppRouter> appRouterProvider;

  public MainModule_ProvideFinishedPresenterFactory(
      MainModule module, Provider<AppRouter> appRouterProvider) {
    this.module = module;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public TorrentsPresenter get() {
    return provideInstance(module, appRouterProvider);
  }

  public static TorrentsPresenter provideInstance(
      MainModule module, Provider<AppRouter> appRouterProvider) {
    return proxyProvideFinishedPresenter(module, appRouterProvider.get());
  }

  public static MainModule_ProvideFinishedPresenterFactory create(
      MainModule module, Provider<AppRouter> appRouterProvider) {
    return new MainModule_ProvideFinishedPresenterFactory(module, appRouterProvider);
  }

  public static TorrentsPresenter proxyProvideFinishedPresenter(
      MainModule instance, AppRouter appRouter) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideFinishedPresenter(appRouter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
