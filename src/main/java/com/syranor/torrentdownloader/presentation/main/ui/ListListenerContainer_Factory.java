/*
 * Supplies ListListenerContainer objects through Dagger's Factory interface; it takes no
 * dependencies.
 */
package com.syranor.torrentdownloader.presentation.main.ui;

import dagger.internal.Factory;

public final class ListListenerContainer_Factory implements Factory<ListListenerContainer> {
  /**
   * The factory has no fields, so create can hand out this single instance, yet each get still
   * calls the constructor and returns a distinct container.
   */
  private static final ListListenerContainer_Factory INSTANCE = new ListListenerContainer_Factory();

  @Override
  public ListListenerContainer get() {
    return provideInstance();
  }

  public static ListListenerContainer provideInstance() {
    return new ListListenerContainer();
  }

  public static ListListenerContainer_Factory create() {
    return INSTANCE;
  }

  public static ListListenerContainer newListListenerContainer() {
    return new ListListenerContainer();
  }
}
