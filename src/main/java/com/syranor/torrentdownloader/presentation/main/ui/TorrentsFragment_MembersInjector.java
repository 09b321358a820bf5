/*
 * Sets the container field of an existing TorrentsFragment through Dagger's MembersInjector
 * interface.
 */
package com.syranor.torrentdownloader.presentation.main.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TorrentsFragment_MembersInjector implements MembersInjector<TorrentsFragment> {
  private final Provider<ListListenerContainer> containerProvider;

  public TorrentsFragment_MembersInjector(
      Provider<ListListenerContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  public static MembersInjector<TorrentsFragment> create(
      Provider<ListListenerContainer> containerProvider) {
    return new TorrentsFragment_MembersInjector(containerProvider);
  }

  @Override
  public void injectMembers(TorrentsFragment instance) {
    // The provider is read on every call, so injecting the same fragment twice replaces its
    // container with whatever the provider returns the second time.
    injectContainer(instance, containerProvider.get());
  }

  public static void injectContainer(TorrentsFragment instance, ListListenerContainer container) {
    instance.container = container;
  }
}
