/*
 * Dagger factory for DefaultRetroAchievementsRepository, which needs an Android Context and a
 * coroutine dispatcher. Both providers are stored at construction. get() reads them and passes the
 * values to newInstance, which calls the repository constructor, so each get() yields a new
 * repository instance.
 */
package com.calnovik.retroachievements;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultRetroAchievementsRepository_Factory implements Factory<DefaultRetroAchievementsRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Named for IO work; the factory passes on whatever dispatcher this provider supplies without
   * checking it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultRetroAchievementsRepository_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultRetroAchievementsRepository get() {
    // Context comes first and the dispatcher second, matching the repository constructor's
    // parameter order.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultRetroAchievementsRepository_Factory create(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultRetroAchievementsRepository_Factory(contextProvider, ioDispatcherProvider);
  }

  public static DefaultRetroAchievementsRepository newInstance(Context context,
      CoroutineDispatcher ioDispatcher) {
    return new DefaultRetroAchievementsRepository(context, ioDispatcher);
  }
}
