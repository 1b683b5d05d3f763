/*
 * Creates UpdateRepository by calling its constructor directly, unlike the module-based factory
 * for the same type, which routes through UpdateModule and null-checks the result. It holds one
 * provider per constructor argument. get() resolves all five and forwards them to newInstance,
 * which is static so that callers already holding the dependencies can construct a repository
 * without a factory.
 */
package com.calnovik.update;

import android.content.Context;

import com.calnovik.emulators.EmulatorConfigRepository;
import com.calnovik.roms.RomIndexer;
import com.calnovik.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateRepository_Factory implements Factory<UpdateRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<EmulatorConfigRepository> emulatorConfigRepositoryProvider;

  private final Provider<RomIndexer> romIndexerProvider;

  public UpdateRepository_Factory(Provider<Context> contextProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EmulatorConfigRepository> emulatorConfigRepositoryProvider,
      Provider<RomIndexer> romIndexerProvider) {
    this.contextProvider = contextProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.emulatorConfigRepositoryProvider = emulatorConfigRepositoryProvider;
    this.romIndexerProvider = romIndexerProvider;
  }

  @Override
  public UpdateRepository get() {
    // Providers are read in the constructor's parameter order, and a provider that throws stops
    // construction before any repository exists.
    return newInstance(contextProvider.get(), updateManagerProvider.get(), settingsRepositoryProvider.get(), emulatorConfigRepositoryProvider.get(), romIndexerProvider.get());
  }

  public static UpdateRepository_Factory create(Provider<Context> contextProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EmulatorConfigRepository> emulatorConfigRepositoryProvider,
      Provider<RomIndexer> romIndexerProvider) {
    return new UpdateRepository_Factory(contextProvider, updateManagerProvider, settingsRepositoryProvider, emulatorConfigRepositoryProvider, romIndexerProvider);
  }

  public static UpdateRepository newInstance(Context context, UpdateManager updateManager,
      SettingsRepository settingsRepository, EmulatorConfigRepository emulatorConfigRepository,
      RomIndexer romIndexer) {
    // No null check is needed here because a constructor call cannot return null. Argument order
    // must match UpdateRepository's constructor exactly: context, manager, settings, emulator
    // config, then ROM indexer.
    return new UpdateRepository(context, updateManager, settingsRepository, emulatorConfigRepository, romIndexer);
  }
}
