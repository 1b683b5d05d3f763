/*
 * Builds AddEmulatorTabViewModel instances from three injected dependencies: an emulator
 * configuration repository, a settings repository and a Context. The factory stores one provider
 * per dependency, and get() resolves all three and hands them to newInstance, which calls the view
 * model constructor. newInstance is public and static, so code that already holds the three
 * objects can build the view model without providers.
 */
package com.calnovik.launcher.state;

import android.content.Context;

import com.calnovik.emulators.EmulatorConfigRepository;
import com.calnovik.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEmulatorTabViewModel_Factory implements Factory<AddEmulatorTabViewModel> {
  private final Provider<EmulatorConfigRepository> emulatorConfigRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Context> contextProvider;

  public AddEmulatorTabViewModel_Factory(
      Provider<EmulatorConfigRepository> emulatorConfigRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<Context> contextProvider) {
    // Only references are kept here; no dependency is resolved until get() runs.
    this.emulatorConfigRepositoryProvider = emulatorConfigRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddEmulatorTabViewModel get() {
    // Providers are asked in argument order on every call, and each call yields a new view model.
    return newInstance(emulatorConfigRepositoryProvider.get(), settingsRepositoryProvider.get(), contextProvider.get());
  }

  public static AddEmulatorTabViewModel_Factory create(
      Provider<EmulatorConfigRepository> emulatorConfigRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<Context> contextProvider) {
    return new AddEmulatorTabViewModel_Factory(emulatorConfigRepositoryProvider, settingsRepositoryProvider, contextProvider);
  }

  public static AddEmulatorTabViewModel newInstance(
      EmulatorConfigRepository emulatorConfigRepository, SettingsRepository settingsRepository,
      Context context) {
    return new AddEmulatorTabViewModel(emulatorConfigRepository, settingsRepository, context);
  }
}
