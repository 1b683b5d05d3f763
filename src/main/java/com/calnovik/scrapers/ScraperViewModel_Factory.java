/*
 * Builds ScraperViewModel objects for Dagger. get() takes a Context and a Set<ScraperEngine> from
 * the two providers stored at construction and passes them to newInstance, which calls the
 * constructor.
 */
package com.calnovik.scrapers;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ScraperViewModel_Factory implements Factory<ScraperViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Set<ScraperEngine>> scrapersProvider;

  public ScraperViewModel_Factory(Provider<Context> contextProvider,
      Provider<Set<ScraperEngine>> scrapersProvider) {
    this.contextProvider = contextProvider;
    this.scrapersProvider = scrapersProvider;
  }

  @Override
  public ScraperViewModel get() {
    // The providers are read on every call, context first and then scrapers, so each get() returns
    // a new ScraperViewModel.
    return newInstance(contextProvider.get(), scrapersProvider.get());
  }

  public static ScraperViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Set<ScraperEngine>> scrapersProvider) {
    return new ScraperViewModel_Factory(contextProvider, scrapersProvider);
  }

  public static ScraperViewModel newInstance(Context context, Set<ScraperEngine> scrapers) {
    return new ScraperViewModel(context, scrapers);
  }
}
