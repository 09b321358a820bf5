/*
 * Creates a Cicerone bound to an AppRouter by passing the router from the supplied provider to the
 * static NavigationModule.provideCicerone. It holds no state beyond the router provider and get()
 * caches nothing, so each call yields a new Cicerone unless the caller wraps this factory in a
 * caching provider, as the app component does.
 */
package com.syranor.torrentdownloader.di.app;

import com.syranor.torrentdownloader.navigation.AppRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class NavigationModule_ProvideCiceroneFactory
    implements Factory<Cicerone<AppRouter>> {
  private final Provider<AppRouter> appRouterProvider;

  public NavigationModule_ProvideCiceroneFactory(Provider<AppRouter> appRouterProvider) {
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public Cicerone<AppRouter> get() {
    return provideInstance(appRouterProvider);
  }

  public static Cicerone<AppRouter> provideInstance(
      Provider<AppRouter> appRouterProvider) {
    return proxyProvideCicerone(appRouterProvider.get());
  }

  public static NavigationModule_ProvideCiceroneFactory create(
      Provider<AppRouter> appRouterProvider) {
    return new NavigationModule_ProvideCiceroneFactory(appRouterProvider);
  }

  public static Cicerone<AppRouter> proxyProvideCicerone(
      AppRouter appRouter) {
    // A null from provideCicerone becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        NavigationModule.provideCicerone(appRouter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
