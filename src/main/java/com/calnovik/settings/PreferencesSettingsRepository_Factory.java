/*
 * Creates PreferencesSettingsRepository objects for Dagger by passing the Context from the stored
 * provider to the constructor through newInstance.
 */
package com.calnovik.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesSettingsRepository_Factory implements Factory<PreferencesSettingsRepository> {
  private final Provider<Context> contextProvider;

  public PreferencesSettingsRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesSettingsRepository get() {
    // Each call reads the provider again and builds a new repository, because this class keeps no
    // cached instance.
    return newInstance(contextProvider.get());
  }

  public static PreferencesSettingsRepository_Factory create(Provider<Context> contextProvider) {
    return new PreferencesSettingsRepository_Factory(contextProvider);
  }

  /**
   * This method is static, so a caller can build a repository without going through a provider.
   */
  public static PreferencesSettingsRepository newInstance(Context context) {
    return new PreferencesSettingsRepository(context);
  }
}
