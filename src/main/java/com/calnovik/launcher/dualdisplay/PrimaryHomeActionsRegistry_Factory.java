/*
 * Supplies dependency-free PrimaryHomeActionsRegistry objects through a single shared factory.
 */
package com.calnovik.launcher.dualdisplay;

import dagger.internal.Factory;

public final class PrimaryHomeActionsRegistry_Factory implements Factory<PrimaryHomeActionsRegistry> {
  @Override
  public PrimaryHomeActionsRegistry get() {
    return newInstance();
  }

  public static PrimaryHomeActionsRegistry_Factory create() {
    // The JVM initialises the holder class once, on first use, so each create() returns the same
    // factory, while get() still builds a new registry every call.
    return InstanceHolder.INSTANCE;
  }

  public static PrimaryHomeActionsRegistry newInstance() {
    return new PrimaryHomeActionsRegistry();
  }

  private static final class InstanceHolder {
    private static final PrimaryHomeActionsRegistry_Factory INSTANCE = new PrimaryHomeActionsRegistry_Factory();
  }
}
