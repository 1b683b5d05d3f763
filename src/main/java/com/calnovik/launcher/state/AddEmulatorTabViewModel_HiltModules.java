/*
 * Registers AddEmulatorTabViewModel with Hilt's view model support using two map multibindings
 * keyed by its class: one binds the class to the ViewModel instance, the other marks the key with
 * a true flag.
 */
package com.calnovik.launcher.state;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddEmulatorTabViewModel_HiltModules {
  /**
   * Holder only; the private constructor stops instantiation.
   */
  private AddEmulatorTabViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddEmulatorTabViewModel.class)
    public abstract ViewModel binds(AddEmulatorTabViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddEmulatorTabViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
