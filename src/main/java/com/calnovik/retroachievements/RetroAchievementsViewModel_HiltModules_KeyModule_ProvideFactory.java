/*
 * Dagger factory that supplies the marker boolean from the RetroAchievementsViewModel key module;
 * it holds no state, so a single shared instance is reused.
 */
package com.calnovik.retroachievements;

import dagger.internal.Factory;

public final class RetroAchievementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RetroAchievementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RetroAchievementsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested class delays creating INSTANCE until create() first touches it, using Java's lazy
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final RetroAchievementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RetroAchievementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
