/*
 * Obtains a NavigatorHolder by passing the Cicerone from the supplied provider to the static
 * NavigationModule.provideNavigatorHolder. get() fetches the Cicerone on every call. When that
 * provider caches, as in the app component, every holder is taken from the one Cicerone that was
 * built around the shared router, so navigators set through the holder serve that router.
 */
package com.syranor.torrentdownloader.di.app;

import com.syranor.torrentdownloader.navigation.AppRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;

public final class NavigationModule_ProvideNavigatorHolderFactory
    implements Factory<NavigatorHolder> {
  private final Provider<Cicerone<AppRouter>> ciceroneProvider;

  public NavigationModule_ProvideNavigatorHolderFactory(
      Provider<Cicerone<AppRouter>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    return provideInstance(ciceroneProvider);
  }

  public static NavigatorHolder provideInstance(
      Provider<Cicerone<AppRouter>> ciceroneProvider) {
    return proxyProvideNavigatorHolder(ciceroneProvider.get());
  }

  public static NavigationModule_ProvideNavigatorHolderFactory create(
      Provider<Cicerone<AppRouter>> ciceroneProvider) {
    return new NavigationModule_ProvideNavigatorHolderFactory(ciceroneProvider);
  }

  public static NavigatorHolder proxyProvideNavigatorHolder(
      Cicerone<AppRouter> cicerone) {
    // Throws NullPointerException with this message if provideNavigatorHolder returns null.
    return Preconditions.checkNotNull(
        NavigationModule.provideNavigatorHolder(cicerone),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
