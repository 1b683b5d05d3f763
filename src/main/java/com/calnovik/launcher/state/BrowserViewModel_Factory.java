/*
 * Builds BrowserViewModel instances from five injected dependencies: a Context, the installed apps
 * repository, the settings repository, a ROM indexer and the emulator configuration repository.
 * The factory stores one provider per dependency and resolves them only when get() runs. It then
 * passes the results to newInstance, which calls the view model constructor in the same parameter
 * order.
 */
package com.calnovik.launcher.state;

import android.content.Context;

import com.calnovik.apps.InstalledAppsRepository;
import com.calnovik.emulators.EmulatorConfigRepository;
import com.calnovik.roms.RomIndexer;
import com.calnovik.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowserViewModel_Factory implements Factory<BrowserViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<InstalledAppsRepository> installedAppsRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RomIndexer> romIndexerProvider;

  private final Provider<EmulatorConfigRepository> emulatorConfigRepositoryProvider;

  public BrowserViewModel_Factory(Provider<Context> contextProvider,
      Provider<InstalledAppsRepository> installedAppsRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RomIndexer> romIndexerProvider,
      Provider<EmulatorConfigRepository> emulatorConfigRepositoryProvider) {
    // Each provider has a distinct type, so a wrong pairing between parameters and fields would
    // fail to compile.
    this.contextProvider = contextProvider;
    this.installedAppsRepositoryProvider = installedAppsRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.romIndexerProvider = romIndexerProvider;
    this.emulatorConfigRepositoryProvider = emulatorConfigRepositoryProvider;
  }

  @Override
  public BrowserViewModel get() {
    // Arguments are evaluated left to right, so the Context is resolved first and the emulator
    // repository last; each call builds a new view model.
    return newInstance(contextProvider.get(), installedAppsRepositoryProvider.get(), settingsRepositoryProvider.get(), romIndexerProvider.get(), emulatorConfigRepositoryProvider.get());
  }

  public static BrowserViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InstalledAppsRepository> installedAppsRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RomIndexer> romIndexerProvider,
      Provider<EmulatorConfigRepository> emulatorConfigRepositoryProvider) {
    return new BrowserViewModel_Factory(contextProvider, installedAppsRepositoryProvider, settingsRepositoryProvider, romIndexerProvider, emulatorConfigRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold all five objects.
   */
  public static BrowserViewModel newInstance(Context context,
      InstalledAppsRepository installedAppsRepository, SettingsRepository settingsRepository,
      RomIndexer romIndexer, EmulatorConfigRepository emulatorConfigRepository) {
    return new BrowserViewModel(context, installedAppsRepository, settingsRepository, romIndexer, emulatorConfigRepository);
  }
}
