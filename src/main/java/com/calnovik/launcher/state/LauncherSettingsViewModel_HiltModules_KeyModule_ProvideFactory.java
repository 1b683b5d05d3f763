/*
 * Dagger factory that hands out the boolean marker from the LauncherSettingsViewModel key module;
 * it keeps no state, so one shared instance serves every caller.
 */
package com.calnovik.launcher.state;

import dagger.internal.Factory;

public final class LauncherSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LauncherSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LauncherSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class delays building the single factory until create() first reads INSTANCE, relying
   * on Java's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final LauncherSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LauncherSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
