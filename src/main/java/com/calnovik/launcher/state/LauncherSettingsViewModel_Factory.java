/*
 * Builds LauncherSettingsViewModel instances from a settings repository and a settings preview
 * repository. The two providers are stored at construction and resolved only inside get(), which
 * forwards both values to newInstance and so to the view model constructor.
 */
package com.calnovik.launcher.state;

import com.calnovik.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherSettingsViewModel_Factory implements Factory<LauncherSettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<LauncherSettingsPreviewRepository> previewRepositoryProvider;

  public LauncherSettingsViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LauncherSettingsPreviewRepository> previewRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.previewRepositoryProvider = previewRepositoryProvider;
  }

  @Override
  public LauncherSettingsViewModel get() {
    // The settings repository is requested before the preview repository; each call yields a new
    // view model.
    return newInstance(settingsRepositoryProvider.get(), previewRepositoryProvider.get());
  }

  public static LauncherSettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LauncherSettingsPreviewRepository> previewRepositoryProvider) {
    return new LauncherSettingsViewModel_Factory(settingsRepositoryProvider, previewRepositoryProvider);
  }

  /**
   * Builds the view model directly when both repositories are already available.
   */
  public static LauncherSettingsViewModel newInstance(SettingsRepository settingsRepository,
      LauncherSettingsPreviewRepository previewRepository) {
    return new LauncherSettingsViewModel(settingsRepository, previewRepository);
  }
}
