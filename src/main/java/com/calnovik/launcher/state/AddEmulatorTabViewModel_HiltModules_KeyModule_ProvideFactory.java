/*
 * Supplies the Boolean map entry declared by the view model's key module, always true, through one
 * shared factory instance.
 */
package com.calnovik.launcher.state;

import dagger.internal.Factory;

public final class AddEmulatorTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide() is autoboxed to satisfy Factory<Boolean>.
    return provide();
  }

  public static AddEmulatorTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddEmulatorTabViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AddEmulatorTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEmulatorTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
