/*
 * Wraps an action so that a callback fires only when running the action changed the watched state.
 * Each invoke snapshots ten holders through SnapshotUtils: four lh5 values and six counters. It
 * then runs the passed action, snapshots the holders again and calls onFocusChanged when the two
 * snapshots differ. The holders are kept by reference, so every call reads their current values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeAction extends ActionFunction implements UnitCallback {
    public final ActionCallback onFocusChanged;
    public final lh5 isFocused;
    public final lh5 isHovered;
    public final Counter firstIndex;
    public final Counter secondIndex;
    public final Counter thirdIndex;
    public final Counter fourthIndex;
    public final lh5 isPressed;
    public final Counter fifthIndex;
    public final Counter sixthIndex;
    public final lh5 isSelected;

    public FocusChangeAction(ActionCallback onFocusChanged, lh5 isFocused, lh5 isHovered, Counter firstIndex, Counter secondIndex, Counter thirdIndex, Counter fourthIndex, lh5 isPressed, Counter fifthIndex, Counter sixthIndex, lh5 isSelected) {
        // Passes arity 1 plus a name and signature string up to ActionFunction, matching the
        // single argument that invoke accepts.
        super(1, Assertions.class, "applyFocusChange", "NotificationsShellHostContent$applyFocusChange(Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function0;)V", 0);
        this.onFocusChanged = onFocusChanged;
        this.isFocused = isFocused;
        this.isHovered = isHovered;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
        this.fourthIndex = fourthIndex;
        this.isPressed = isPressed;
        this.fifthIndex = fifthIndex;
        this.sixthIndex = sixthIndex;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object obj) {
        ActionCallback action = (ActionCallback) obj;
        // A null action throws here, before any snapshot is taken or onFocusChanged can run.
        Intrinsics.checkNotNullParameter(action, "action");
        lh5 mutableState = this.isFocused;
        lh5 mutableState2 = this.isHovered;
        Counter counter = this.firstIndex;
        Counter counter2 = this.secondIndex;
        Counter counter3 = this.thirdIndex;
        Counter counter4 = this.fourthIndex;
        lh5 mutableState3 = this.isPressed;
        Counter counter5 = this.fifthIndex;
        Counter counter6 = this.sixthIndex;
        lh5 mutableState4 = this.isSelected;
        // This snapshot is taken before the action runs, so changes the action makes appear as a
        // difference from the second snapshot.
        StateSnapshot snapshotState = SnapshotUtils.snapshotState(mutableState, mutableState2, counter, counter2, counter3, counter4, mutableState3, counter5, counter6, mutableState4);
        action.run();
        // When StateSnapshot.equals reports the two snapshots equal, onFocusChanged is skipped.
        // Otherwise it runs exactly once for this invoke.
        if (!snapshotState.equals(SnapshotUtils.snapshotState(mutableState, mutableState2, counter, counter2, counter3, counter4, mutableState3, counter5, counter6, mutableState4))) {
            this.onFocusChanged.run();
        }
        return gq8.a;
    }
}
