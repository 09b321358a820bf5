/*
 * Produces the ALL-list presenter by calling provideAllPresenter on a given MainModule with a
 * router from the supplied provider. get() does no caching: every call fetches the router and
 * builds a new presenter, so single-instance behaviour comes only from the caller wrapping this
 * factory in a caching provider. The static methods let the same creation run without a factory
 * instance.
 */
package com.syranor.torrentdownloader.di.app;

import com.syranor.torrentdownloader.navigation.AppRouter;
import com.syranor.torrentdownloader.presentation.main.presenter.TorrentsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideAllPresenterFactory implements Factory<TorrentsPresenter> {
  private final MainModule module;

  private final Provider<AppRouter> appRouterProvider;

  public MainModule_ProvideAllPresenterFactory(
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
    return proxyProvideAllPresenter(module, appRouterProvider.get());
  }

  public static MainModule_ProvideAllPresenterFactory create(
      MainModule module, Provider<AppRouter> appRouterProvider) {
    return new MainModule_ProvideAllPresenterFactory(module, appRouterProvider);
  }

  public static TorrentsPresenter proxyProvideAllPresenter(
      MainModule instance, AppRouter appRouter) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideAllPresenter(appRouter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
