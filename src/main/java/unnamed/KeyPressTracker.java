/*
 * Tracks keys held on a node. The first press of each key launches one coroutine task, stored by
 * key id, and releasing the key cancels that task if it is still active. On release, the base
 * state holder's cancelAll is skipped only when the stored task had already finished. Attach and
 * detach both release every tracked task, and a semantics action is added only while onKeyAction
 * is set.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyPressTracker extends LauncherStateC {
    public Action onKeyAction;
    public boolean active;
    /**
     * Maps a key id to its launched task. Entries are added on key down and removed on key up.
     */
    public final LongMap pressedKeys;
    public final LongMap pressedActions;

    public KeyPressTracker(Action action, Action action2, InteractionTracker mutableState, boolean z) {
        super(mutableState, null, z, true, null, null, action);
        this.onKeyAction = action2;
        this.active = true;
        int flags = ComposeFlags.FLAGS;
        // Both maps start with capacity 6.
        this.pressedKeys = new LongMap(6);
        this.pressedActions = new LongMap(6);
    }

    @Override
    public final void onAttach() {
        // Attach starts from an empty state, cancelling any task still tracked from before.
        releaseAll();
    }

    @Override
    public final void onSemantics(SemanticsScope scope) {
        if (this.onKeyAction != null) {
            ActionCallback callback = new ActionCallback(17, this);
            HomeQuickAccessMenuRouting[] actions = ActionKeys.actions;
            scope.add(SemanticKeys.Actions, new LabeledAction(null, callback));
        }
    }

    @Override
    public final StateValue onAccessibility() {
        return StateFactory.createState(new StateInit(1, this));
    }

    @Override
    public final void onDetach() {
        releaseAll();
    }

    @Override
    public final boolean onKeyDown(KeyEvent keyEvent) {
        boolean z;
        long keyId = KeyEvents.keyId(keyEvent);
        // Without a key action, nothing is launched and the event is never consumed.
        if (this.onKeyAction == null) {
            z = false;
        } else {
            LongMap keys = this.pressedKeys;
            // An id already in the map is a held key, so no second task starts and false is
            // returned.
            if (keys.get(keyId) == null) {
                keys.put(keyId, CoroutineLauncher.launch(getScope(), null, null, new CoroutineTask3(this, null, 2), 3));
                z = true;
            } else {
                z = false;
            }
        }
        PressedAction pressedAction = (PressedAction) this.pressedActions.get(keyId);
        return z;
    }

    @Override
    public final void onKeyUp(KeyEvent keyEvent) {
        boolean z = false;
        long keyId = KeyEvents.keyId(keyEvent);
        LongMap keys = this.pressedKeys;
        if (keys.get(keyId) != null) {
            ScraperMenu task = (ScraperMenu) keys.get(keyId);
            if (task != null) {
                if (task.isActive()) {
                    task.cancel(null);
                } else {
                    z = true;
                }
            }
            // The entry is removed whether or not its task was still active, so the next press
            // launches a fresh task.
            keys.remove(keyId);
        }
        if (!z) {
            // Runs when there was no entry for the key or the task was still active and was just
            // cancelled.
            this.stateHolder.cancelAll();
        }
    }

    /**
     * Cancels every task in pressedKeys, then empties both maps.
     */
    public final void releaseAll() {
        LongMap keys = this.pressedKeys;
        Object[] objArr = keys.values;
        long[] jArr = keys.control;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i2 = 0;
            while (true) {
                long j = jArr[i2];
                // Walks the control words one at a time, each covering eight one-byte slots. Words
                // that fail this bit test are skipped whole. Inside a word, each byte below 128
                // has its value, at word*8 plus the byte position, cancelled.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // For any word before the last, i2-length is negative, its complement is
                    // non-negative, and the shift gives 0, so 8 bytes are read. For the last word,
                    // ~0 is -1, the shift gives 1, and 7 bytes are read before the loop breaks.
                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        if ((255 & j) < 128) {
                            ((ScraperMenu) objArr[(i2 << 3) + i4]).cancel(null);
                        }
                        j >>= 8;
                    }
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i2 == length) {
                    break;
                }
                i2++;
            }
        }
        // Clearing after the cancel pass drops every entry, so a later press launches a new task.
        keys.clear();

        LongMap actions = this.pressedActions;
        Object[] objArr2 = actions.values;
        long[] jArr3 = actions.control;
        int length2 = jArr3.length - 2;
        if (length2 >= 0) {
            int i5 = 0;
            while (true) {
                long j2 = jArr3[i5];
                if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                    int i6 = 8 - ((~(i5 - length2)) >>> 31);
                    for (int i7 = 0; i7 < i6; i7++) {
                        if ((255 & j2) < 128) {
                            ((PressedAction) objArr2[(i5 << 3) + i7]).getClass();
                            throw null;
                        }
                        j2 >>= 8;
                    }
                    if (i6 != 8) {
                        break;
                    }
                }
                if (i5 == length2) {
                    break;
                }
                i5++;
            }
        }

        actions.clear();
    }
}
