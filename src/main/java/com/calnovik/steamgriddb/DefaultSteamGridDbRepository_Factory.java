/*
 * Produces DefaultSteamGridDbRepository objects for Dagger. get() reads a Context from the
 * provider given at construction and hands it to newInstance.
 */
package com.calnovik.steamgriddb;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSteamGridDbRepository_Factory implements Factory<DefaultSteamGridDbRepository> {
  private final Provider<Context> contextProvider;

  public DefaultSteamGridDbRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultSteamGridDbRepository get() {
    // No instance is cached here, so each get() returns a separate repository.
    return newInstance(contextProvider.get());
  }

  /**
   * Stores the provider without reading it.
   */
  public static DefaultSteamGridDbRepository_Factory create(Provider<Context> contextProvider) {
    return new DefaultSteamGridDbRepository_Factory(contextProvider);
  }

  public static DefaultSteamGridDbRepository newInstance(Context context) {
    return new DefaultSteamGridDbRepository(context);
  }
}
