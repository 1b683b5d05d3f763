/*
 * Registers LauncherSettingsViewModel with Dagger's ViewModel map. BindsModule puts the injected
 * instance into a ViewModel map keyed by its class. KeyModule puts a boolean under that same class
 * key, marking the class as one the map can supply.
 */
package com.calnovik.launcher.state;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LauncherSettingsViewModel_HiltModules {

  private LauncherSettingsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {

    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        LauncherSettingsViewModel.class
    )
    public abstract ViewModel binds(LauncherSettingsViewModel launcherSettingsViewModel);

  }

  @Module
  public static final class KeyModule {

    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        LauncherSettingsViewModel.class
    )
    public static boolean provide() {
      // The value is always true; what matters is that the entry exists under the class key.
      return true;
    }
  }
}
