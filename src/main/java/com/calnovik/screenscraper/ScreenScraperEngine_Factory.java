/*
 * Assembles ScreenScraperEngine objects for Dagger from four providers: a ScreenScraperRepository,
 * the SettingsRepository, a Context and a CoroutineDispatcher. The constructor and create() only
 * store these providers, so no dependency is resolved until get() runs. get() then resolves all
 * four and forwards them to newInstance, which calls the engine constructor with the arguments in
 * that order.
 */
package com.calnovik.screenscraper;

import android.content.Context;

import com.calnovik.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ScreenScraperEngine_Factory implements Factory<ScreenScraperEngine> {
  private final Provider<ScreenScraperRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ScreenScraperEngine_Factory(Provider<ScreenScraperRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ScreenScraperEngine get() {
    // Java evaluates these arguments left to right, so the repository provider is read first and
    // the dispatcher provider last. Nothing is cached here, so each get() returns a new engine.
    return newInstance(repositoryProvider.get(), settingsRepositoryProvider.get(), contextProvider.get(), ioDispatcherProvider.get());
  }

  public static ScreenScraperEngine_Factory create(
      Provider<ScreenScraperRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ScreenScraperEngine_Factory(repositoryProvider, settingsRepositoryProvider, contextProvider, ioDispatcherProvider);
  }

  /**
   * Callers that already hold all four dependencies can call this directly and skip the providers.
   */
  public static ScreenScraperEngine newInstance(ScreenScraperRepository repository,
      SettingsRepository settingsRepository, Context context,
      CoroutineDispatcher ioDispatcher) {
    return new ScreenScraperEngine(repository, settingsRepository, context, ioDispatcher);
  }
}
