/*
 * Dagger factory for RetroAchievementsViewModel, whose only dependency is a
 * RetroAchievementsManager held behind a provider.
 */
package com.calnovik.retroachievements;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetroAchievementsViewModel_Factory implements Factory<RetroAchievementsViewModel> {
  private final Provider<RetroAchievementsManager> managerProvider;

  public RetroAchievementsViewModel_Factory(Provider<RetroAchievementsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public RetroAchievementsViewModel get() {
    // Asks the provider for a manager on each call; if the manager binding is unscoped, each view
    // model gets its own manager.
    return newInstance(managerProvider.get());
  }

  public static RetroAchievementsViewModel_Factory create(
      Provider<RetroAchievementsManager> managerProvider) {
    return new RetroAchievementsViewModel_Factory(managerProvider);
  }

  public static RetroAchievementsViewModel newInstance(RetroAchievementsManager manager) {
    return new RetroAchievementsViewModel(manager);
  }
}
