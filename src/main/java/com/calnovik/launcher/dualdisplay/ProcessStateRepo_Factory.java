/*
 * Creates ProcessStateRepo objects for injection by taking a Context from the stored provider on
 * each get() and passing it to the repository constructor.
 */
package com.calnovik.launcher.dualdisplay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessStateRepo_Factory implements Factory<ProcessStateRepo> {
  private final Provider<Context> contextProvider;

  public ProcessStateRepo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProcessStateRepo get() {
    return newInstance(contextProvider.get());
  }

  public static ProcessStateRepo_Factory create(Provider<Context> contextProvider) {
    return new ProcessStateRepo_Factory(contextProvider);
  }

  /**
   * Builds the repository directly when the caller already has a Context, skipping the provider.
   */
  public static ProcessStateRepo newInstance(Context context) {
    return new ProcessStateRepo(context);
  }
}
