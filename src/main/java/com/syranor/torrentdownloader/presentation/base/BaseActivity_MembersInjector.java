/*
 * Fills BaseActivity's navigatorHolder and settingsStorage fields from two Providers held by the
 * injector. create and the constructor just store the providers; injectMembers pulls one value
 * from each and hands it to a static setter.
 */
package com.syranor.torrentdownloader.presentation.base;

import com.syranor.torrentdownloader.data.local.SettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<SettingsStorage> settingsStorageProvider;

  public BaseActivity_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<SettingsStorage> settingsStorageProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.settingsStorageProvider = settingsStorageProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<SettingsStorage> settingsStorageProvider) {
    return new BaseActivity_MembersInjector(navigatorHolderProvider, settingsStorageProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each call asks both providers again, so every injected activity gets whatever its providers
    // return at that moment, first the navigator holder and then the settings.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectSettingsStorage(instance, settingsStorageProvider.get());
  }

  // These setters write the fields directly, so the BaseActivity fields must stay visible to this
  // package.
  public static void injectNavigatorHolder(BaseActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectSettingsStorage(BaseActivity instance,
      SettingsStorage settingsStorage) {
    instance.settingsStorage = settingsStorage;
  }
}
