/*
 * Builds OnboardingViewModel instances for Dagger from six dependency providers. The constructor
 * only stores the providers. get() asks each provider for a value on every call and hands them to
 * newInstance, which calls the OnboardingViewModel constructor. create() is the static entry point
 * that wraps the same providers in a new factory.
 */
package com.calnovik.launcher.state;

import android.content.Context;

import com.calnovik.apps.InstalledAppsRepository;
import com.calnovik.emulators.EmulatorConfigRepository;
import com.calnovik.retroachievements.RetroAchievementsRepository;
import com.calnovik.roms.RomIndexer;
import com.calnovik.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  /**
   * Each provider is queried only inside get(), so whether repeated view models share a dependency
   * depends on how that provider is scoped, not on this class.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<EmulatorConfigRepository> emulatorConfigRepositoryProvider;

  private final Provider<RomIndexer> romIndexerProvider;

  private final Provider<InstalledAppsRepository> installedAppsRepositoryProvider;

  private final Provider<RetroAchievementsRepository> retroRepoProvider;

  private final Provider<Context> contextProvider;

  public OnboardingViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EmulatorConfigRepository> emulatorConfigRepositoryProvider,
      Provider<RomIndexer> romIndexerProvider,
      Provider<InstalledAppsRepository> installedAppsRepositoryProvider,
      Provider<RetroAchievementsRepository> retroRepoProvider, Provider<Context> contextProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.emulatorConfigRepositoryProvider = emulatorConfigRepositoryProvider;
    this.romIndexerProvider = romIndexerProvider;
    this.installedAppsRepositoryProvider = installedAppsRepositoryProvider;
    this.retroRepoProvider = retroRepoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Values are fetched in the same order as the OnboardingViewModel constructor parameters; a
    // new view model is built on each call, so this factory caches nothing.
    return newInstance(settingsRepositoryProvider.get(), emulatorConfigRepositoryProvider.get(), romIndexerProvider.get(), installedAppsRepositoryProvider.get(), retroRepoProvider.get(), contextProvider.get());
  }

  /**
   * Returns a fresh factory on each call, unlike the dependency-free factories that share one
   * instance.
   */
  public static OnboardingViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EmulatorConfigRepository> emulatorConfigRepositoryProvider,
      Provider<RomIndexer> romIndexerProvider,
      Provider<InstalledAppsRepository> installedAppsRepositoryProvider,
      Provider<RetroAchievementsRepository> retroRepoProvider, Provider<Context> contextProvider) {
    return new OnboardingViewModel_Factory(settingsRepositoryProvider, emulatorConfigRepositoryProvider, romIndexerProvider, installedAppsRepositoryProvider, retroRepoProvider, contextProvider);
  }

  /**
   * Static, so callers that already hold the six dependencies can build the view model without a
   * factory or any providers.
   */
  public static OnboardingViewModel newInstance(SettingsRepository settingsRepository,
      EmulatorConfigRepository emulatorConfigRepository, RomIndexer romIndexer,
      InstalledAppsRepository installedAppsRepository, RetroAchievementsRepository retroRepo,
      Context context) {
    return new OnboardingViewModel(settingsRepository, emulatorConfigRepository, romIndexer, installedAppsRepository, retroRepo, context);
  }
}
