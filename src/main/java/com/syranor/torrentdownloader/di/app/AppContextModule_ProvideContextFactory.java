/*
 * Supplies the Context from the static AppContextModule.provideContext and holds no state, so one
 * shared factory instance serves every caller.
 */
package com.syranor.torrentdownloader.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextModule_ProvideContextFactory implements Factory<Context> {
  private static final AppContextModule_ProvideContextFactory INSTANCE = new AppContextModule_ProvideContextFactory();

  @Override
  public Context get() {
    return provideInstance();
  }

  public static Context provideInstance() {
    return proxyProvideContext();
  }

  public static AppContextModule_ProvideContextFactory create() {
    return INSTANCE;
  }

  public static Context proxyProvideContext() {
    // Throws NullPointerException with this message if provideContext returns null, instead of
    // passing null on.
    return Preconditions.checkNotNull(
        AppContextModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
