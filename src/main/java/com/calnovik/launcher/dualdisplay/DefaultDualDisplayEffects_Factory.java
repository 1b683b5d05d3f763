/*
 * Builds DefaultDualDisplayEffects objects for dependency injection: get() pulls a Context from
 * the stored provider and passes it through newInstance to the constructor.
 */
package com.calnovik.launcher.dualdisplay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDualDisplayEffects_Factory implements Factory<DefaultDualDisplayEffects> {
  private final Provider<Context> contextProvider;

  public DefaultDualDisplayEffects_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultDualDisplayEffects get() {
    // Constructs a fresh effects object on every call; only the Context may be shared, depending
    // on its provider.
    return newInstance(contextProvider.get());
  }

  public static DefaultDualDisplayEffects_Factory create(Provider<Context> contextProvider) {
    return new DefaultDualDisplayEffects_Factory(contextProvider);
  }

  public static DefaultDualDisplayEffects newInstance(Context context) {
    return new DefaultDualDisplayEffects(context);
  }
}
