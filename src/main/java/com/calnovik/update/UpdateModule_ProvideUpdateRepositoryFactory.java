/*
 * Builds an UpdateRepository through UpdateModule rather than by calling a constructor, drawing
 * five dependencies from providers held in fields. The constructor and create() only store the
 * providers, and nothing is resolved until get(). get() fetches each dependency from its provider
 * and passes them in a fixed order to the static provideUpdateRepository. Whether those
 * dependencies are shared or new on each call depends on how each provider is scoped.
 */
package com.calnovik.update;

import android.content.Context;

import com.calnovik.emulators.EmulatorConfigRepository;
import com.calnovik.roms.RomIndexer;
import com.calnovik.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateModule_ProvideUpdateRepositoryFactory implements Factory<UpdateRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<EmulatorConfigRepository> emulatorConfigRepositoryProvider;

  private final Provider<RomIndexer> romIndexerProvider;

  public UpdateModule_ProvideUpdateRepositoryFactory(Provider<Context> contextProvider,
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
    // Each call to get() queries every provider once, in argument order. A repeat call may
    // therefore yield a distinct repository if the module method builds a new one each time.
    return provideUpdateRepository(contextProvider.get(), updateManagerProvider.get(), settingsRepositoryProvider.get(), emulatorConfigRepositoryProvider.get(), romIndexerProvider.get());
  }

  public static UpdateModule_ProvideUpdateRepositoryFactory create(
      Provider<Context> contextProvider, Provider<UpdateManager> updateManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EmulatorConfigRepository> emulatorConfigRepositoryProvider,
      Provider<RomIndexer> romIndexerProvider) {
    return new UpdateModule_ProvideUpdateRepositoryFactory(contextProvider, updateManagerProvider, settingsRepositoryProvider, emulatorConfigRepositoryProvider, romIndexerProvider);
  }

  public static UpdateRepository provideUpdateRepository(Context context,
      UpdateManager updateManager, SettingsRepository settingsRepository,
      EmulatorConfigRepository emulatorConfigRepository, RomIndexer romIndexer) {
    // The null check works as in the manager factory: a null from the module's
    // provideUpdateRepository raises an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(UpdateModule.INSTANCE.provideUpdateRepository(context, updateManager, settingsRepository, emulatorConfigRepository, romIndexer));
  }
}
