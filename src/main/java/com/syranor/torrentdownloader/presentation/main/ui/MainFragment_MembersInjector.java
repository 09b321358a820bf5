/*
 * Fills the listConfig and container fields of a MainFragment that already exists; nothing here
 * constructs the fragment. injectMembers reads each provider once per call and assigns the config
 * first, then the container. The static inject methods let a caller set either field directly with
 * a ready value.
 */
package com.syranor.torrentdownloader.presentation.main.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<ListConfig> listConfigProvider;

  private final Provider<ListListenerContainer> containerProvider;

  public MainFragment_MembersInjector(
      Provider<ListConfig> listConfigProvider,
      Provider<ListListenerContainer> containerProvider) {
    this.listConfigProvider = listConfigProvider;
    this.containerProvider = containerProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<ListConfig> listConfigProvider,
      Provider<ListListenerContainer> containerProvider) {
    return new MainFragment_MembersInjector(listConfigProvider, containerProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectListConfig(instance, listConfigProvider.get());
    injectContainer(instance, containerProvider.get());
  }

  public static void injectListConfig(MainFragment instance, ListConfig listConfig) {
    instance.listConfig = listConfig;
  }

  public static void injectContainer(MainFragment instance, ListListenerContainer container) {
    instance.container = container;
  }
}
