/*
 * Assembles DualDisplayStateMachine instances from three providers: a process state repository, an
 * effects object and a Context. get() asks each provider for its value and forwards the values
 * through newInstance, which the injection code can also call directly when it already holds the
 * three objects.
 */
package com.calnovik.launcher.dualdisplay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DualDisplayStateMachine_Factory implements Factory<DualDisplayStateMachine> {
  private final Provider<ProcessStateRepo> repoProvider;

  private final Provider<Effects> effectsProvider;

  private final Provider<Context> contextProvider;

  public DualDisplayStateMachine_Factory(Provider<ProcessStateRepo> repoProvider,
      Provider<Effects> effectsProvider, Provider<Context> contextProvider) {
    this.repoProvider = repoProvider;
    this.effectsProvider = effectsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DualDisplayStateMachine get() {
    // Java evaluates the arguments left to right, so the repository is requested before the
    // effects and the Context.
    return newInstance(repoProvider.get(), effectsProvider.get(), contextProvider.get());
  }

  public static DualDisplayStateMachine_Factory create(Provider<ProcessStateRepo> repoProvider,
      Provider<Effects> effectsProvider, Provider<Context> contextProvider) {
    return new DualDisplayStateMachine_Factory(repoProvider, effectsProvider, contextProvider);
  }

  public static DualDisplayStateMachine newInstance(ProcessStateRepo repo, Effects effects,
      Context context) {
    return new DualDisplayStateMachine(repo, effects, context);
  }
}
