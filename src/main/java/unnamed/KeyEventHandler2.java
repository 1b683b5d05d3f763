/*
 * Handles key events for one of two screens, with the mode set by which constructor built the
 * instance, and returns true when it treats the event as handled. Both modes act only when
 * keyAction reports 2. The first constructor's mode moves an index over a list of tabs, where -1
 * stands for a sidebar entry. The second moves a row index from 0 to 2; on confirm it either opens
 * row 0 or 1 by copying the row into selection, or invokes the navigator with two string states.
 * Both modes write to the state objects passed in, so callers see the new index or focus directly.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

public final class KeyEventHandler2 implements Function1 {
    @Override
    public final Object invoke(Object cue) {
        switch (this.mode) {
            default: {
                KeyEvent event = ((KeyEventHolder) cue).keyEvent;
                MutableIntState mutableIntState = this.selection;
                MutableIntState mutableIntState2 = (MutableIntState) this.items;
                MutableState mutableState = this.focusState;
                MutableState mutableState2 = (MutableState) this.onSelect;
                boolean passToAndroid = true;
                // Only a non-repeated event whose keyAction is 2 is considered; anything else
                // returns false without touching state.
                if (Comparisons.keyAction(event) != 2 || event.getRepeatCount() != 0) {
                    return false;
                }
                int keyCode = event.getKeyCode();
                // A non-negative selection means a row is open. Only key code 4 or a normalized
                // code of 97 is handled here, by resetting selection to -1 and disposing the
                // scope; every other key returns false.
                if (mutableIntState.get() >= 0) {
                    int normalizedKeyCode = FocusUtils.normalizeKey(keyCode);
                    if (keyCode != 4 && normalizedKeyCode != 97) {
                        passToAndroid = false;
                    } else {
                        mutableIntState.set(-1);
                        ComposeScope2 composeScope = (ComposeScope2) this.action;
                        try {
                            ComposeScope2.dispose(composeScope);
                        } catch (Throwable t) {
                            // a failed dismissal still counts as handled
                        }
                        passToAndroid = true;
                    }
                } else if (keyCode == 19) {
                    // For key code 19 the row moves up, stopping at 0, and the event counts as
                    // handled even when the row does not change.
                    if (mutableIntState2.get() > 0) {
                        mutableIntState2.set(mutableIntState2.get() - 1);
                    }
                } else if (keyCode == 20) {
                    // For key code 20 the row moves down, capped at 2, so only rows 0, 1 and 2 are
                    // reachable; at row 2 the key is still reported handled.
                    if (mutableIntState2.get() < 2) {
                        CommonUtils.incrementBy(mutableIntState2, 1);
                    }
                } else {
                    int normalizedKeyCode = FocusUtils.normalizeKey(keyCode);
                    // Confirm keys: rows 0 and 1 copy the row into selection, which routes later
                    // events to the open-row branch above. Row 2 calls the navigator with the two
                    // string states and leaves selection unchanged.
                    if (keyCode == 23 || keyCode == 66 || keyCode == 160 || normalizedKeyCode == 96) {
                        switch (mutableIntState2.get()) {
                            case 0:
                            case 1: {
                                mutableIntState.set(mutableIntState2.get());
                                break;
                            }
                            case 2: {
                                String query = (String) mutableState.getValue();
                                String cancel = (String) mutableState2.getValue();
                                ((Invokable) this.navigator).invoke(query, cancel);
                            }
                        }
                    } else {
                        passToAndroid = false;
                    }
                }
                return passToAndroid;
            }
            case 0: {
                KeyEvent event = ((KeyEventHolder) cue).keyEvent;
                Action action = (Action) this.navigator;
                Action selectedChainedTab = (Action) this.action;
                List chainedTabs = (List) this.items;
                Function1 onTabChange = (Function1) this.onSelect;
                MutableState sidebarFocused = this.focusState;
                MutableIntState currentIndex = this.selection;
                boolean passToAndroid = true;
                // Events whose keyAction is not 2 are ignored with false.
                if (Comparisons.keyAction(event) != 2) return false;
                if (event.getRepeatCount() != 0) {
                    // repeated presses only pass for navigation and confirm keys
                    int keyCode = event.getKeyCode();
                    // Key codes 4, 66, 96, 97, 99, 100, 102, 103, 108, 109 and 19 to 23 get
                    // through when auto-repeated; any other repeated key returns false before
                    // state is touched.
                    if (keyCode != 4 && keyCode != 66 && keyCode != 96 && keyCode != 97 && keyCode != 99 && keyCode != 100 && keyCode != 102 && keyCode != 103 && keyCode != 108 && keyCode != 109) {
                        switch (keyCode) {
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23: {
                                break;
                            }
                            default: {
                                return false;
                            }
                        }
                    }
                }
                int keyCode = event.getKeyCode();
                int normalizedKeyCode = FocusUtils.normalizeKey(keyCode);
                // Every key except code 4 or normalized code 97 enters this branch. The back
                // branch below returns false while the sidebar is focused; otherwise it runs the
                // back action and returns true.
                if (keyCode != 4 && normalizedKeyCode != 97) {
                    if (event.getKeyCode() == 19) {
                        // Up is ignored while the sidebar is focused. Otherwise the index falls by
                        // one but not below -1, so 0 becomes -1 and -1 stays -1, and the
                        // tab-changed action runs only when the index actually changed.
                        if (!(Boolean) sidebarFocused.getValue()) {
                            int previousIndex = currentIndex.get();
                            int newIndex = currentIndex.get() - 1;
                            int safeIndex;
                            if (newIndex < -1) {
                                safeIndex = -1;
                            } else {
                                safeIndex = newIndex;
                            }
                            currentIndex.set(safeIndex);
                            if (previousIndex != currentIndex.get()) {
                                selectedChainedTab.run();
                            }
                        }
                    } else if (event.getKeyCode() == 20) {
                        // Down does nothing on an empty list. Otherwise the index rises by one up
                        // to size - 1 (with 3 tabs, index 2 stays 2), the tab-changed action runs
                        // only on a real change, and sidebar focus is cleared.
                        if (!chainedTabs.isEmpty()) {
                            int previousIndex = currentIndex.get();
                            if (currentIndex.get() < chainedTabs.size() - 1) {
                                CommonUtils.incrementBy(currentIndex, 1);
                            }
                            if (previousIndex != currentIndex.get()) {
                                selectedChainedTab.run();
                            }
                            FocusUtils.setFocus(sidebarFocused, false);
                        }
                    } else {
                        keyCode = event.getKeyCode();
                        normalizedKeyCode = FocusUtils.normalizeKey(keyCode);
                        // Keys 23, 66, 160 or a normalized 96 confirm; any other key returns
                        // false.
                        if (keyCode != 23 && keyCode != 66 && keyCode != 160 && normalizedKeyCode != 96) {
                            passToAndroid = false;
                        } else {
                            // At index -1, confirm focuses the sidebar. Otherwise the tab at the
                            // index is passed to onTabChange, and an index with no tab, where
                            // getOrNull gives null, does nothing.
                            if (currentIndex.get() == -1) {
                                FocusUtils.setFocus(sidebarFocused, true);
                            } else {
                                ChainedTab chainedTab = (ChainedTab) CollectionsKt2.getOrNull(currentIndex.get(), chainedTabs);
                                if (chainedTab != null) {
                                    onTabChange.invoke(chainedTab);
                                }
                            }
                        }
                    }
                } else if ((Boolean) sidebarFocused.getValue()) {
                    passToAndroid = false;
                } else {
                    action.run();
                }
                return passToAndroid;
            }
        }
    }

    /**
     * 0 for the tab-list handler and 1 for the row handler; run checks for 0, and any other value
     * takes the row path.
     */
    public final int mode;
    /**
     * This field and the next three are loosely typed because their roles differ by mode. In mode
     * 0 they hold the back action, the tab-changed action, the tab list and the tab-select
     * function. In mode 1 they hold the Invokable, the ComposeScope2 to dispose, the row index
     * state and the second string state.
     */
    public final FunctionBase navigator;
    public final Object action;
    public final Object items;
    public final Object onSelect;
    public final MutableState focusState;
    public final MutableIntState selection;

    /**
     * Builds the tab-list handler (mode 0); a currentIndex of -1 is the sidebar entry, which
     * confirm turns into sidebar focus.
     */
    public KeyEventHandler2(Action action, Action action2, List chainedTabs, Function1 onTabChange, MutableState sidebarFocused, MutableIntState currentIndex) {
        this.mode = 0;
        this.navigator = action;
        this.action = action2;
        this.items = chainedTabs;
        this.onSelect = onTabChange;
        this.focusState = sidebarFocused;
        this.selection = currentIndex;
    }

    /**
     * Builds the row handler (mode 1). mutableIntState is the open-row selection, -1 when no row
     * is open, and mutableIntState2 is the focused row from 0 to 2.
     */
    public KeyEventHandler2(Invokable invokable, MutableIntState mutableIntState, ComposeScope2 composeScope, MutableIntState mutableIntState2, MutableState mutableState, MutableState mutableState2) {
        this.mode = 1;
        this.navigator = invokable;
        this.selection = mutableIntState;
        this.action = composeScope;
        this.items = mutableIntState2;
        this.focusState = mutableState;
        this.onSelect = mutableState2;
    }
}
