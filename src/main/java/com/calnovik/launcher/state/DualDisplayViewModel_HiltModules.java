/*
 * Registers DualDisplayViewModel with Hilt's view model support through two class-keyed map
 * entries: the instance itself and a true flag.
 */
package com.calnovik.launcher.state;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DualDisplayViewModel_HiltModules {
  private DualDisplayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DualDisplayViewModel.class)
    public abstract ViewModel binds(DualDisplayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * Private so the module is never instantiated; its only member is static.
     */
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DualDisplayViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
