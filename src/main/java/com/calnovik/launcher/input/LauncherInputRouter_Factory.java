/*
 * Provides dependency-free LauncherInputRouter objects: create() returns one shared factory, and
 * get() builds a new router each time.
 */
package com.calnovik.launcher.input;

import dagger.internal.Factory;

public final class LauncherInputRouter_Factory implements Factory<LauncherInputRouter> {
  @Override
  public LauncherInputRouter get() {
    return newInstance();
  }

  public static LauncherInputRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LauncherInputRouter newInstance() {
    return new LauncherInputRouter();
  }

  private static final class InstanceHolder {
    /**
     * Initialised once by the JVM when the holder class is first touched.
     */
    private static final LauncherInputRouter_Factory INSTANCE = new LauncherInputRouter_Factory();
  }
}
