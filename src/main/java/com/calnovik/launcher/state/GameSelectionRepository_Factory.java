/*
 * Supplies GameSelectionRepository objects without dependencies; create() returns a single factory
 * held in a lazily initialised holder, and get() constructs a new repository each call.
 */
package com.calnovik.launcher.state;

import dagger.internal.Factory;

public final class GameSelectionRepository_Factory implements Factory<GameSelectionRepository> {
  @Override
  public GameSelectionRepository get() {
    return newInstance();
  }

  public static GameSelectionRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameSelectionRepository newInstance() {
    return new GameSelectionRepository();
  }

  private static final class InstanceHolder {
    private static final GameSelectionRepository_Factory INSTANCE = new GameSelectionRepository_Factory();
  }
}
