/*
 * Supplies ListConfig objects through Dagger's Factory interface. create always returns one shared
 * factory that holds no state, while get and both static builders construct a new ListConfig on
 * each call.
 */
package com.syranor.torrentdownloader.presentation.main.ui;

import dagger.internal.Factory;

public final class ListConfig_Factory implements Factory<ListConfig> {
  private static final ListConfig_Factory INSTANCE = new ListConfig_Factory();

  @Override
  public ListConfig get() {
    return provideInstance();
  }

  public static ListConfig provideInstance() {
    return new ListConfig();
  }

  public static ListConfig_Factory create() {
    return INSTANCE;
  }

  public static ListConfig newListConfig() {
    return new ListConfig();
  }
}
