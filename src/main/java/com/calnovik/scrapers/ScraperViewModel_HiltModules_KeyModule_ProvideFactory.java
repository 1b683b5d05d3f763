/*
 * Supplies the constant true from KeyModule.provide() as a Dagger Factory<Boolean>, using one
 * shared stateless instance.
 */
package com.calnovik.scrapers;

import dagger.internal.Factory;

public final class ScraperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScraperViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScraperViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE once, when create() first touches InstanceHolder, so every create()
   * call returns the same object.
   */
  private static final class InstanceHolder {
    private static final ScraperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScraperViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
