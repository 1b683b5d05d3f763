/*
 * Provides the always-true flag from GameSelectionViewModel's key module as a Factory<Boolean>,
 * using one shared factory instance created on first use.
 */
package com.calnovik.launcher.state;

import dagger.internal.Factory;

public final class GameSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to fit the Factory<Boolean> contract.
    return provide();
  }

  public static GameSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GameSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
