/*
 * Adds BrowserViewModel to Hilt's view model maps twice, once as the instance and once as a true
 * flag, both keyed by its class.
 */
package com.calnovik.launcher.state;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BrowserViewModel_HiltModules {
  private BrowserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Bodyless: Dagger reads the signature to put the injected view model into the ViewModel map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BrowserViewModel.class)
    public abstract ViewModel binds(BrowserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BrowserViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
