/*
 * Dagger factory that builds a new KeyStorage from a Context, reading the Context provider only
 * when get is called. create wraps a provider, and newKeyStorage skips providers by taking the
 * Context directly.
 */
package com.syranor.torrentdownloader.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyStorage_Factory implements Factory<KeyStorage> {
  private final Provider<Context> contextProvider;

  public KeyStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyStorage get() {
    // Nothing is cached here, so every get call constructs a separate KeyStorage.
    return provideInstance(contextProvider);
  }

  public static KeyStorage provideInstance(Provider<Context> contextProvider) {
    return new KeyStorage(contextProvider.get());
  }

  public static KeyStorage_Factory create(Provider<Context> contextProvider) {
    return new KeyStorage_Factory(contextProvider);
  }

  public static KeyStorage newKeyStorage(Context context) {
    return new KeyStorage(context);
  }
}
