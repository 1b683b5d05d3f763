/*
 * Registers GameSelectionViewModel with Hilt's view model maps: BindsModule maps its class key to
 * the injected instance, and KeyModule maps the same key to true.
 */
package com.calnovik.launcher.state;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameSelectionViewModel_HiltModules {
  private GameSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * BindsModule is abstract with a private constructor, so it only carries the binding
     * declaration.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameSelectionViewModel.class)
    public abstract ViewModel binds(GameSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameSelectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
