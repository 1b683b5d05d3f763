/*
 * Dagger factory for RomIndexer, which depends on a Context, a coroutine dispatcher and the
 * SettingsRepository. The three providers are stored at construction. get() draws one value from
 * each, and newInstance passes them in that order to the RomIndexer constructor, so every get()
 * returns a new indexer.
 */
package com.calnovik.roms;

import android.content.Context;

import com.calnovik.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RomIndexer_Factory implements Factory<RomIndexer> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Read at each get() call, not at construction, so the settings repository is resolved only when
   * an indexer is actually built.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public RomIndexer_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public RomIndexer get() {
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), settingsRepositoryProvider.get());
  }

  public static RomIndexer_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new RomIndexer_Factory(contextProvider, ioDispatcherProvider, settingsRepositoryProvider);
  }

  /**
   * Argument order here matches the RomIndexer constructor, and get() supplies values in the same
   * order.
   */
  public static RomIndexer newInstance(Context context, CoroutineDispatcher ioDispatcher,
      SettingsRepository settingsRepository) {
    return new RomIndexer(context, ioDispatcher, settingsRepository);
  }
}
