/*
 * Builds GameSelectionViewModel instances by taking a GameSelectionRepository from the stored
 * provider each time get() runs and passing it to the constructor.
 */
package com.calnovik.launcher.state;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSelectionViewModel_Factory implements Factory<GameSelectionViewModel> {
  private final Provider<GameSelectionRepository> repositoryProvider;

  public GameSelectionViewModel_Factory(Provider<GameSelectionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameSelectionViewModel get() {
    // A new view model per call; whether view models share a repository depends on that provider.
    return newInstance(repositoryProvider.get());
  }

  public static GameSelectionViewModel_Factory create(
      Provider<GameSelectionRepository> repositoryProvider) {
    return new GameSelectionViewModel_Factory(repositoryProvider);
  }

  public static GameSelectionViewModel newInstance(GameSelectionRepository repository) {
    return new GameSelectionViewModel(repository);
  }
}
