/*
 * Assembles TheGamesDbScraperEngine objects for Dagger from four providers: a
 * TheGamesDbRepository, the SettingsRepository, a Context and a CoroutineDispatcher. create() and
 * the constructor just hold these providers, so no dependency is read until get() is called. get()
 * resolves all four and hands them to newInstance, which invokes the engine constructor with the
 * same argument order.
 */
package com.calnovik.thegamesdb;

import android.content.Context;

import com.calnovik.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TheGamesDbScraperEngine_Factory implements Factory<TheGamesDbScraperEngine> {
  private final Provider<TheGamesDbRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public TheGamesDbScraperEngine_Factory(Provider<TheGamesDbRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TheGamesDbScraperEngine get() {
    // Java evaluates arguments left to right, so the repository is resolved first and the
    // dispatcher last. Since no result is cached, each get() returns a distinct engine.
    return newInstance(repositoryProvider.get(), settingsRepositoryProvider.get(), contextProvider.get(), ioDispatcherProvider.get());
  }

  public static TheGamesDbScraperEngine_Factory create(
      Provider<TheGamesDbRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TheGamesDbScraperEngine_Factory(repositoryProvider, settingsRepositoryProvider, contextProvider, ioDispatcherProvider);
  }

  /**
   * This method is public and static, so a caller holding ready instances can construct an engine
   * directly without any providers.
   */
  public static TheGamesDbScraperEngine newInstance(TheGamesDbRepository repository,
      SettingsRepository settingsRepository, Context context,
      CoroutineDispatcher ioDispatcher) {
    return new TheGamesDbScraperEngine(repository, settingsRepository, context, ioDispatcher);
  }
}
