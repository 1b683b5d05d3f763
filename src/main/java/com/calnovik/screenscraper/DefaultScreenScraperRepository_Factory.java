/*
 * Creates DefaultScreenScraperRepository objects for Dagger by reading a Context from the stored
 * provider and passing it to the constructor through newInstance.
 */
package com.calnovik.screenscraper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultScreenScraperRepository_Factory implements Factory<DefaultScreenScraperRepository> {
  private final Provider<Context> contextProvider;

  public DefaultScreenScraperRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultScreenScraperRepository get() {
    // The provider is read on each call, so every get() builds a separate repository around
    // whatever Context the provider returns.
    return newInstance(contextProvider.get());
  }

  public static DefaultScreenScraperRepository_Factory create(Provider<Context> contextProvider) {
    return new DefaultScreenScraperRepository_Factory(contextProvider);
  }

  public static DefaultScreenScraperRepository newInstance(Context context) {
    return new DefaultScreenScraperRepository(context);
  }
}
