/*
 * Supplies DualDisplayRoutingRepository objects, which need no dependencies; get() returns a new
 * repository on every call, so any sharing comes from how the factory is used.
 */
package com.calnovik.launcher.state;

import dagger.internal.Factory;

public final class DualDisplayRoutingRepository_Factory implements Factory<DualDisplayRoutingRepository> {
  @Override
  public DualDisplayRoutingRepository get() {
    return newInstance();
  }

  public static DualDisplayRoutingRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DualDisplayRoutingRepository newInstance() {
    return new DualDisplayRoutingRepository();
  }

  private static final class InstanceHolder {
    private static final DualDisplayRoutingRepository_Factory INSTANCE = new DualDisplayRoutingRepository_Factory();
  }
}
