/*
 * Dagger factory for RetroAchievementsManager, which takes a RetroAchievementsRepository, a
 * coroutine dispatcher and a Context. The providers are kept from construction. get() pulls one
 * value from each, in the manager constructor's order, and newInstance builds a new manager from
 * them.
 */
package com.calnovik.retroachievements;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RetroAchievementsManager_Factory implements Factory<RetroAchievementsManager> {
  /**
   * Typed as RetroAchievementsRepository, not a concrete class, so the manager receives whatever
   * the graph binds under that type.
   */
  private final Provider<RetroAchievementsRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Context> contextProvider;

  public RetroAchievementsManager_Factory(Provider<RetroAchievementsRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RetroAchievementsManager get() {
    return newInstance(repositoryProvider.get(), ioDispatcherProvider.get(), contextProvider.get());
  }

  public static RetroAchievementsManager_Factory create(
      Provider<RetroAchievementsRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    return new RetroAchievementsManager_Factory(repositoryProvider, ioDispatcherProvider, contextProvider);
  }

  /**
   * Static constructor call for callers that already hold all three dependencies; it takes the
   * repository, then the dispatcher, then the Context.
   */
  public static RetroAchievementsManager newInstance(RetroAchievementsRepository repository,
      CoroutineDispatcher ioDispatcher, Context context) {
    return new RetroAchievementsManager(repository, ioDispatcher, context);
  }
}
