/*
 * Supplies PrimaryHomeKeyForwarder objects, which take no constructor arguments, through one
 * lazily created factory instance.
 */
package com.calnovik.launcher.dualdisplay;

import dagger.internal.Factory;

public final class PrimaryHomeKeyForwarder_Factory implements Factory<PrimaryHomeKeyForwarder> {
  @Override
  public PrimaryHomeKeyForwarder get() {
    // Each call constructs a new forwarder; any sharing is left to whoever holds this factory.
    return newInstance();
  }

  public static PrimaryHomeKeyForwarder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrimaryHomeKeyForwarder newInstance() {
    return new PrimaryHomeKeyForwarder();
  }

  private static final class InstanceHolder {
    private static final PrimaryHomeKeyForwarder_Factory INSTANCE = new PrimaryHomeKeyForwarder_Factory();
  }
}
