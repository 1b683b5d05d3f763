/*
 * Supplies LauncherSettingsPreviewRepository objects, which need no dependencies, through one
 * shared factory instance.
 */
package com.calnovik.launcher.state;

import dagger.internal.Factory;

public final class LauncherSettingsPreviewRepository_Factory implements Factory<LauncherSettingsPreviewRepository> {
  @Override
  public LauncherSettingsPreviewRepository get() {
    return newInstance();
  }

  public static LauncherSettingsPreviewRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LauncherSettingsPreviewRepository newInstance() {
    return new LauncherSettingsPreviewRepository();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded only when create() first reads INSTANCE.
     */
    private static final LauncherSettingsPreviewRepository_Factory INSTANCE = new LauncherSettingsPreviewRepository_Factory();
  }
}
