/*
 * Wraps DualDisplayViewModel's key-module flag in a Factory<Boolean>; the value is always true,
 * and create() always returns the same factory object.
 */
package com.calnovik.launcher.state;

import dagger.internal.Factory;

public final class DualDisplayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DualDisplayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates so the value is defined only in the module.
    return DualDisplayViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DualDisplayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DualDisplayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
