/*
 * One coroutine body class serving four separate effects, selected by the label each constructor
 * fixes. Label 0 only checks the incoming result. Label 1 logs HUD gate inputs and may call the
 * tracker. Label 2 recomputes a ROM selection into a MutableState. Label 3 may run an action and
 * then stores flag2 into a Boolean state. The untyped slots hold different types per label, so
 * create must rebuild with the matching constructor and casts. invoke always makes a fresh copy
 * bound to the given continuation and runs it at once; no branch suspends, so each returns Unit
 * directly.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ShellGateContinuation extends SuspendLambda implements Function2 {

    /**
     * Any value other than 0 to 2 runs the default branches, which is what the label-3 constructor
     * relies on.
     */
    public final int label;
    /**
     * The slot's type depends on label: arg0 is a String for 0 and 1, a ShellInput for 2 and a
     * UiStateHolder for 3. A wrong type fails with ClassCastException in create or invokeSuspend.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final boolean flag0;
    public final boolean flag1;
    public final boolean flag2;

    // Constructor for case 0
    public ShellGateContinuation(String arg0, Integer arg1, Integer arg2, boolean flag0, boolean flag1, boolean flag2, Continuation2 continuation) {
        // The 2 passed up is the arity, matching Function2's two-argument invoke.
        super(2, continuation);
        this.label = 0;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag0 = flag0;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    // Constructor for case 1
    public ShellGateContinuation(String arg0, boolean flag0, UiStateHolder uiState, AppBrowserLayoutMode browserLayout, boolean flag1, boolean flag2, Continuation2 continuation) {
        super(2, continuation);
        this.label = 1;
        // Parameter order differs from field order here: flag0 arrives second, and the
        // UiStateHolder goes into arg1.
        this.arg0 = arg0;
        this.flag0 = flag0;
        this.arg1 = uiState;
        this.arg2 = browserLayout;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    // Constructor for case 2
    public ShellGateContinuation(boolean flag0, ShellInput shellInput, RomSelection selection, boolean flag1, boolean flag2, MutableState state, Continuation2 continuation) {
        super(2, continuation);
        this.label = 2;
        this.flag0 = flag0;
        this.arg0 = shellInput;
        this.arg1 = selection;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.arg2 = state;
    }

    // Constructor for case default (3)
    public ShellGateContinuation(boolean flag0, boolean flag1, boolean flag2, UiStateHolder uiState, Action action, MutableState state, Continuation2 continuation) {
        super(2, continuation);
        this.label = 3;
        this.flag0 = flag0;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.arg0 = uiState;
        this.arg1 = action;
        this.arg2 = state;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object completion) {
        // Each branch must call the constructor that sets the same label, with casts mirroring how
        // that constructor filled the slots; otherwise the copy would run a different body.
        switch (this.label) {
            case 0:
                return new ShellGateContinuation(
                        (String) this.arg0,
                        (Integer) this.arg1,
                        (Integer) this.arg2,
                        this.flag0,
                        this.flag1,
                        this.flag2,
                        continuation
                );
            case 1:
                return new ShellGateContinuation(
                        (String) this.arg0,
                        this.flag0,
                        (UiStateHolder) this.arg1,
                        (AppBrowserLayoutMode) this.arg2,
                        this.flag1,
                        this.flag2,
                        continuation
                );
            case 2:
                return new ShellGateContinuation(
                        this.flag0,
                        (ShellInput) this.arg0,
                        (RomSelection) this.arg1,
                        this.flag1,
                        this.flag2,
                        (MutableState) this.arg2,
                        continuation
                );
            default:
                return new ShellGateContinuation(
                        this.flag0,
                        this.flag1,
                        this.flag2,
                        (UiStateHolder) this.arg0,
                        (Action) this.arg1,
                        (MutableState) this.arg2,
                        continuation
                );
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // All four branches do the same thing: create a copy bound to the continuation, then run
        // it with Unit as the initial result.
        switch (this.label) {
            case 0: {
                return ((ShellGateContinuation) create(
                        (Continuation2) continuation,
                        (CoroutineScope) coroutineScope
                )).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((ShellGateContinuation) create(
                        (Continuation2) continuation,
                        (CoroutineScope) coroutineScope
                )).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((ShellGateContinuation) create(
                        (Continuation2) continuation,
                        (CoroutineScope) coroutineScope
                )).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((ShellGateContinuation) create(
                        (Continuation2) continuation,
                        (CoroutineScope) coroutineScope
                )).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                // Label 0 only rethrows a failure carried in result; otherwise it completes with
                // Unit.
                ResultUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 1: {
                ResultUtils.throwOnFailure(result);
                ConcurrentHashMap cache = Analytics2.cache;
                // A null arg0 is logged as "none"; the three UiStateHolder values are read when
                // the log line is built.
                Analytics2.log(
                        0L,
                        "rom-title-hud-shell-gate",
                        (String) this.arg0 == null ? "none" : (String) this.arg0,
                        "enabled=" + this.flag0
                                + " show=" + ((UiStateHolder) this.arg1).getShowFocusedTitleInSingleScreenHudState().getValue()
                                + " dashboard=" + ((UiStateHolder) this.arg1).getSingleScreenHomeDashboardModeState().getValue()
                                + " categoryLayout=" + ((UiStateHolder) this.arg1).getRomCategoryLayoutModeState().getValue()
                                + " browserLayout=" + (AppBrowserLayoutMode) this.arg2
                                + " activeRomBrowser=" + this.flag1
                                + " minimal=" + this.flag2
                );
                // Tracks with null when the gate is off or the section isn't Roms; e.g. flag0=true
                // with section Roms skips it, while flag0=false always tracks.
                if (!this.flag0 || ((UiStateHolder) this.arg1).getActiveSectionState().getValue() != HomeSection.Roms) {
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    AnalyticsTracker.track(null);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                RomSelection selectedRom = (RomSelection) this.arg1;
                ResultUtils.throwOnFailure(result);
                MutableState state = (MutableState) this.arg2;

                // resolved stays null unless a branch assigns it, so flag0=false clears the state.
                RomSelection resolved = null;
                if (this.flag0) {
                    // A null selection compares as a null id, so an input with a null romId and no
                    // selection counts as a match.
                    if (!CoreUtils.areEqual(((ShellInput) this.arg0).romId, selectedRom != null ? selectedRom.romId : null)) {
                        // With flag1 false and no selection, nothing is assigned and the state is
                        // cleared.
                        if (this.flag1 || selectedRom != null) {
                            // With flag1 set, the current state value is written back, except when
                            // flag2 is set and nothing is selected, which leaves resolved null.
                            if (this.flag1) {
                                if (selectedRom == null && !this.flag2) {
                                    AtomicBoolean active = ActionButton.active;
                                    resolved = (RomSelection) state.getValue();
                                } else if (!this.flag2) {
                                    AtomicBoolean active = ActionButton.active;
                                    resolved = (RomSelection) state.getValue();
                                } else if (selectedRom != null) {
                                    AtomicBoolean active = ActionButton.active;
                                    resolved = (RomSelection) state.getValue();
                                }
                            } else {
                                // Reaching here means selectedRom is non-null; e.g. input romId
                                // "a" with selected "b" and flag1 false stores "b".
                                resolved = selectedRom;
                            }
                        }
                    } else {
                        // keep selection
                        resolved = selectedRom;
                    }
                }

                AtomicBoolean active = ActionButton.active;
                // The write happens on every path, even when resolved is the state's own current
                // value.
                state.setValue(resolved);
                return Unit.INSTANCE;
            }
            default: {
                UiStateHolder state = (UiStateHolder) this.arg0;
                MutableState mutableState = (MutableState) this.arg2;
                ResultUtils.throwOnFailure(result);

                // The action runs only when flag0 is set, the section is Roms, no ROM category is
                // active, and either flag1 is false or flag2 is false while the stored Boolean is
                // true. The stored Boolean is whatever the last write left, so with flag1 set the
                // action fires when flag2 has just gone from true to false. The state must hold a
                // non-null Boolean whenever flag1 is set and flag2 is clear, because the value is
                // unboxed.
                if (this.flag0
                        && (!this.flag1 || !this.flag2 && ((Boolean) mutableState.getValue()).booleanValue())
                        && state.getActiveSectionState().getValue() == HomeSection.Roms
                        && state.getActiveRomCategoryIdState().getValue() == null) {
                    Action delegate = (Action) this.arg1;
                    delegate.run();
                }

                // The store comes after the check, so the next run that shares this state compares
                // against this run's flag2.
                mutableState.setValue(Boolean.valueOf(this.flag2));
                return Unit.INSTANCE;
            }
        }
    }
}
