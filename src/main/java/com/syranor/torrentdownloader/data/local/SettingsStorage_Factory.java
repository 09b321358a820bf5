/*
 * Dagger factory for SettingsStorage. On each call, get pulls a KeyStorage and a Context from
 * their providers and constructs a new instance, so the constructor's migration checks run again
 * each time. Any migration already cleared is skipped because its flag is stored. create wraps
 * providers, and newSettingsStorage takes both dependencies directly.
 */
package com.syranor.torrentdownloader.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsStorage_Factory implements Factory<SettingsStorage> {
  private final Provider<KeyStorage> storageProvider;
  private final Provider<Context> contextProvider;

  public SettingsStorage_Factory(
      Provider<KeyStorage> storageProvider, Provider<Context> contextProvider) {
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsStorage get() {
    return provideInstance(storageProvider, contextProvider);
  }

  public static SettingsStorage provideInstance(
      Provider<KeyStorage> storageProvider, Provider<Context> contextProvider) {
    // The providers are queried in the constructor's argument order, KeyStorage first and then
    // Context, and both values are passed straight through.
    return new SettingsStorage(storageProvider.get(), contextProvider.get());
  }

  public static SettingsStorage_Factory create(
      Provider<KeyStorage> storageProvider, Provider<Context> contextProvider) {
    return new SettingsStorage_Factory(storageProvider, contextProvider);
  }

  public static SettingsStorage newSettingsStorage(KeyStorage storage, Context context) {
    return new SettingsStorage(storage, context);
  }
}
