/*
 * Registers RetroAchievementsViewModel in Dagger's ViewModel map. BindsModule maps the class key
 * to the injected view model. KeyModule adds a boolean entry under the same key, marking the class
 * as one the map can supply.
 */
package com.calnovik.retroachievements;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RetroAchievementsViewModel_HiltModules {

  private RetroAchievementsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {

    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        RetroAchievementsViewModel.class
    )
    public abstract ViewModel binds(RetroAchievementsViewModel retroAchievementsViewModel);

  }

  @Module
  public static final class KeyModule {

    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        RetroAchievementsViewModel.class
    )
    public static boolean provide() {
      // The value is always true; only the presence of the key matters.
      return true;
    }
  }
}
