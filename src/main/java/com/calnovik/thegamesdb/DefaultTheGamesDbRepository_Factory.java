/*
 * Creates DefaultTheGamesDbRepository objects for Dagger. get() takes a Context from the stored
 * provider and passes it to the constructor through newInstance.
 */
package com.calnovik.thegamesdb;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTheGamesDbRepository_Factory implements Factory<DefaultTheGamesDbRepository> {
  private final Provider<Context> contextProvider;

  public DefaultTheGamesDbRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultTheGamesDbRepository get() {
    // The provider is read each time, and nothing is kept, so every call yields a new repository.
    return newInstance(contextProvider.get());
  }

  /**
   * Only wraps the provider; no Context is read here.
   */
  public static DefaultTheGamesDbRepository_Factory create(Provider<Context> contextProvider) {
    return new DefaultTheGamesDbRepository_Factory(contextProvider);
  }

  public static DefaultTheGamesDbRepository newInstance(Context context) {
    return new DefaultTheGamesDbRepository(context);
  }
}
