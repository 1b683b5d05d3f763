/*
 * Runs one of many no-argument actions on the receiver stored in the inherited field j, selected
 * by switchIndex. It returns Unit.INSTANCE except at index 5, which returns the
 * LaunchSelectionHandler's result. The general constructor takes the function-reference metadata
 * directly. The two convenience constructors fill it in for
 * RomSearchActions.clearTopLevelMenuIfVisible at index 21 and for
 * HomeScreenSessionOwners.persistUiSessionNow at index 20. Each branch casts j to the type it
 * expects, so the receiver must match the index.
 */
package unnamed;

public final class ReflectiveActionTask extends FunctionReferenceBase2 implements Action {
  /**
   * Values 0 through 28 have explicit branches. Any other value reaches the default branch, which
   * resets a FocusSignalOwner.
   */
  public final int switchIndex;

  public ReflectiveActionTask(final int arity, final Object receiver, final Class ownerClass, final String name, final String signature, final int flags, final int extraFlags, final int switchIndex) {
    super(arity, receiver, ownerClass, name, signature, flags, extraFlags);
    this.switchIndex = switchIndex;
  }

  public ReflectiveActionTask(final RomSearchActions romSearchActions) {
    // Arity is 0 and the flags are zeroed. Index 21 routes invoke to clearTopLevelMenuIfVisible,
    // matching the name and signature passed to the superclass.
    super(0, romSearchActions, RomSearchActions.class, "clearTopLevelMenuIfVisible", "clearTopLevelMenuIfVisible()V", 0, 0);
    this.switchIndex = 21;
  }

  public ReflectiveActionTask(final HomeScreenSessionOwners sessionOwners) {
    // Index 20 routes invoke to the branch that persists a snapshot of the owners' session store.
    super(0, sessionOwners, HomeScreenSessionOwners.class, "persistUiSessionNow", "persistUiSessionNow()V", 0, 0);
    this.switchIndex = 20;
  }

  @Override
  public final Object invoke() {
    switch(this.switchIndex) {
      // The default label is written first, but it only applies when no case value matches.
      default: {
        ((FocusSignalOwner)this.j).reset();
        return Unit.INSTANCE;
      }
      case 28: {
        ((FocusSignalOwner)this.j).release();
        return Unit.INSTANCE;
      }
      case 27: {
        // Cases 27 and 20 persist in the same way. Here the SessionStore is reached through
        // DrawerOwners.session; in case 20 it is reached through
        // HomeScreenSessionOwners.owners.session.
        final SessionStore store = ((DrawerOwners)this.j).session.store;
        // getClass() throws NullPointerException if the store is null, before anything is
        // persisted.
        store.getClass();
        final SharedLock lock = SessionPersistence.lock;
        // The snapshot is taken from snapshotSource at call time and passed to
        // SessionPersistence.persist.
        SessionPersistence.persist((SessionSnapshot) store.snapshotSource.snapshot());
        return Unit.INSTANCE;
      }
      case 26: {
        ((RomSearchActions)this.j).closeSearchState();
        return Unit.INSTANCE;
      }
      case 25: {
        ((RomSearchActions)this.j).clearTopLevelMenuIfVisible();
        return Unit.INSTANCE;
      }
      case 24: {
        // Raises the owner's counter by 1 through CommonUtils.increment rather than through a
        // method on the owner.
        CommonUtils.increment(((FocusSignalOwner)this.j).counter, 1);
        return Unit.INSTANCE;
      }
      case 23: {
        ((FocusSignalOwner)this.j).clearFocus();
        return Unit.INSTANCE;
      }
      case 22: {
        ((RomSearchActions)this.j).clearTopLevelMenuIfVisible();
        return Unit.INSTANCE;
      }
      case 21: {
        ((RomSearchActions)this.j).clearTopLevelMenuIfVisible();
        return Unit.INSTANCE;
      }
      case 20: {
        final SessionStore store = ((HomeScreenSessionOwners)this.j).owners.session.store;
        store.getClass();
        final SharedLock lock = SessionPersistence.lock;
        SessionPersistence.persist((SessionSnapshot) store.snapshotSource.snapshot());
        return Unit.INSTANCE;
      }
      case 19: {
        ((FocusSignalOwner)this.j).release();
        return Unit.INSTANCE;
      }
      case 18: {
        ((TransformStateHolder)this.j).clear();
        return Unit.INSTANCE;
      }
      case 17: {
        ((RomSearchActions)this.j).clearTopLevelMenuIfVisible();
        return Unit.INSTANCE;
      }
      case 16: {
        ((FocusSignalOwner)this.j).release();
        return Unit.INSTANCE;
      }
      case 15: {
        ((QuickAccessWidgetState)this.j).pendingWidget.setValue(null);
        return Unit.INSTANCE;
      }
      case 14: {
        ((QuickAccessWidgetState)this.j).clear();
        return Unit.INSTANCE;
      }
      case 13: {
        ((QuickAccessWidgetState)this.j).selectedWidget.setValue(null);
        return Unit.INSTANCE;
      }
      case 12: {
        ((FocusSignalOwner)this.j).signal();
        return Unit.INSTANCE;
      }
      case 11: {
        ((FocusSignalOwner)this.j).refresh();
        return Unit.INSTANCE;
      }
      case 10: {
        ((FocusSignalOwner)this.j).clearFocus();
        return Unit.INSTANCE;
      }
      case 9: {
        final IntStateHolder revision = ((SettingsHolder)this.j).revision;
        // Reads the revision and writes it back plus one, so a revision of 3 becomes 4.
        revision.setIntValue(revision.getIntValue() + 1);
        return Unit.INSTANCE;
      }
      case 8: {
        ((DependencyHelper)this.j).reload();
        return Unit.INSTANCE;
      }
      case 7: {
        ((DependencyHelper)this.j).reload();
        return Unit.INSTANCE;
      }
      case 6: {
        ((DeferredActions)this.j).execute();
        return Unit.INSTANCE;
      }
      case 5: {
        // This is the only branch that returns something other than Unit.INSTANCE.
        return ((LaunchSelectionHandler)this.j).resolveSelection();
      }
      case 4: {
        ((DeferredActions)this.j).execute();
        return Unit.INSTANCE;
      }
      case 3: {
        ((RomSearchActions)this.j).clearTopLevelMenuIfVisible();
        return Unit.INSTANCE;
      }
      case 2: {
        ((RomSearchActions)this.j).clearTopLevelMenuIfVisible();
        return Unit.INSTANCE;
      }
      case 1: {
        ((BackgroundTaskActions)this.j).stop();
        return Unit.INSTANCE;
      }
      case 0: {
        ((SessionWorker)this.j).controller.requestSave();
        return Unit.INSTANCE;
      }
    }
  }
}
