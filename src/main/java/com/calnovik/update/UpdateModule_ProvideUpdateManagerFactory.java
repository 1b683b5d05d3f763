/*
 * Supplies an UpdateManager on request: get() pulls a Context from the injected provider and
 * passes it to the static provideUpdateManager, which delegates to the UpdateModule singleton
 * instance.
 */
package com.calnovik.update;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateModule_ProvideUpdateManagerFactory implements Factory<UpdateManager> {
  private final Provider<Context> contextProvider;

  public UpdateModule_ProvideUpdateManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateManager get() {
    return provideUpdateManager(contextProvider.get());
  }

  public static UpdateModule_ProvideUpdateManagerFactory create(Provider<Context> contextProvider) {
    return new UpdateModule_ProvideUpdateManagerFactory(contextProvider);
  }

  public static UpdateManager provideUpdateManager(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive a null manager.
    return Preconditions.checkNotNullFromProvides(UpdateModule.INSTANCE.provideUpdateManager(context));
  }
}
