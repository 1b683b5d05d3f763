/*
 * Registers ScraperViewModel in Hilt's ViewModel maps. BindsModule puts the instance into a
 * ViewModel map, and KeyModule puts true into a boolean map, both under the same lazy class key.
 */
package com.calnovik.scrapers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScraperViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated, so it only holds the nested
   * modules.
   */
  private ScraperViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScraperViewModel.class)
    public abstract ViewModel binds(ScraperViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScraperViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
