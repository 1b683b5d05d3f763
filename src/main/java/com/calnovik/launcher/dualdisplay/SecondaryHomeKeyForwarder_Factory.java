/*
 * Supplies SecondaryHomeKeyForwarder objects, which need no dependencies, from a single factory
 * instance held in a lazily initialised nested class.
 */
package com.calnovik.launcher.dualdisplay;

import dagger.internal.Factory;

public final class SecondaryHomeKeyForwarder_Factory implements Factory<SecondaryHomeKeyForwarder> {
  @Override
  public SecondaryHomeKeyForwarder get() {
    return newInstance();
  }

  public static SecondaryHomeKeyForwarder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SecondaryHomeKeyForwarder newInstance() {
    // Returns a new forwarder on every call; nothing here caches it.
    return new SecondaryHomeKeyForwarder();
  }

  private static final class InstanceHolder {
    private static final SecondaryHomeKeyForwarder_Factory INSTANCE = new SecondaryHomeKeyForwarder_Factory();
  }
}
