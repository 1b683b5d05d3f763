/*
 * Builds DualDisplayViewModel instances from a DualDisplayManager and a
 * DualDisplayRoutingRepository. get() pulls one value from each stored provider and passes both
 * through newInstance to the constructor. Whether two view models share a manager or repository
 * depends entirely on those providers.
 */
package com.calnovik.launcher.state;

import com.calnovik.dualdisplay.DualDisplayManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DualDisplayViewModel_Factory implements Factory<DualDisplayViewModel> {
  private final Provider<DualDisplayManager> dualDisplayManagerProvider;

  private final Provider<DualDisplayRoutingRepository> routingRepositoryProvider;

  public DualDisplayViewModel_Factory(Provider<DualDisplayManager> dualDisplayManagerProvider,
      Provider<DualDisplayRoutingRepository> routingRepositoryProvider) {
    this.dualDisplayManagerProvider = dualDisplayManagerProvider;
    this.routingRepositoryProvider = routingRepositoryProvider;
  }

  @Override
  public DualDisplayViewModel get() {
    // The manager is requested before the routing repository because Java evaluates arguments left
    // to right.
    return newInstance(dualDisplayManagerProvider.get(), routingRepositoryProvider.get());
  }

  public static DualDisplayViewModel_Factory create(
      Provider<DualDisplayManager> dualDisplayManagerProvider,
      Provider<DualDisplayRoutingRepository> routingRepositoryProvider) {
    return new DualDisplayViewModel_Factory(dualDisplayManagerProvider, routingRepositoryProvider);
  }

  /**
   * Lets callers with both objects in hand skip the providers.
   */
  public static DualDisplayViewModel newInstance(DualDisplayManager dualDisplayManager,
      DualDisplayRoutingRepository routingRepository) {
    return new DualDisplayViewModel(dualDisplayManager, routingRepository);
  }
}
