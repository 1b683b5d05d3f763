/*
 * Dagger factory for UiBootRepository, which takes no dependencies. get() and newInstance() build
 * a new repository on every call, while create() always returns the one shared factory held in
 * InstanceHolder.
 */
package com.calnovik.launcher.ui.boot;

import dagger.internal.Factory;

public final class UiBootRepository_Factory implements Factory<UiBootRepository> {
  @Override
  public UiBootRepository get() {
    return newInstance();
  }

  public static UiBootRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UiBootRepository newInstance() {
    return new UiBootRepository();
  }

  private static final class InstanceHolder {
    private static final UiBootRepository_Factory INSTANCE = new UiBootRepository_Factory();
  }
}
