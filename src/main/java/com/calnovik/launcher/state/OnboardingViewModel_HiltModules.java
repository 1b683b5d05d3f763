/*
 * Registers OnboardingViewModel in Dagger's ViewModel map. BindsModule maps the class key to the
 * injected instance. KeyModule adds a boolean entry under the same key, marking the class as one
 * the map can supply.
 */
package com.calnovik.launcher.state;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnboardingViewModel_HiltModules {

  private OnboardingViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {

    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        OnboardingViewModel.class
    )
    public abstract ViewModel binds(OnboardingViewModel onboardingViewModel);

  }

  @Module
  public static final class KeyModule {

    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        OnboardingViewModel.class
    )
    public static boolean provide() {
      // Only the presence of this entry counts; the value is always true.
      return true;
    }
  }
}
