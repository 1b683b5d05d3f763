/*
 * A Function1 whose branch, fixed at construction, picks one of five reactions to an event; every
 * branch returns Unit. Branches 0 to 2 take a Boolean, set MutableStates from it, and pass it to
 * viewModel.toggleRegistry.update in a slot that depends on the branch. Any other branch takes a
 * ProgressEvent2, calls Modifiers.syncStates with all three states, stores the event in one state,
 * and applies it to firstRegistry or secondRegistry.
 */
package unnamed;

public final class ToggleStateAction implements Function1 {
    public final SettingsRegistry viewModel;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final int branch;

    public ToggleStateAction(
            SettingsRegistry viewModel,
            MutableState firstState,
            MutableState secondState,
            MutableState thirdState,
            int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object eventObj) {
        int branch = this.branch;
        boolean trueValue = true;
        Unit unit = Unit.INSTANCE;
        MutableState thirdState = this.thirdState;
        MutableState secondState = this.secondState;
        MutableState firstState = this.firstState;
        SettingsRegistry viewModel = this.viewModel;
        switch (branch) {
            case 0:
                // A non-Boolean event fails this cast with a ClassCastException, and a null one
                // fails at unboxing with a NullPointerException.
                Boolean event = (Boolean) eventObj;
                boolean flag = event;
                // Branch 0 writes the same value to all three states and passes it in both middle
                // slots of update, so false, for example, clears all three.
                firstState.setValue(event);
                secondState.setValue(event);
                thirdState.setValue(event);
                viewModel.toggleRegistry.update(null, event, event, null);
                return unit;
            case 1:
                Boolean event2 = (Boolean) eventObj;
                boolean b = event2;
                firstState.setValue(event2);
                // thirdState ends true if either the new value or secondState is true: true with
                // false gives true, and false with false gives false.
                if (!b && !((Boolean) secondState.getValue()).booleanValue()) {
                    trueValue = false;
                }
                thirdState.setValue(trueValue);
                // Branch 1 passes the value in update's second slot and branch 2 in its third; the
                // other slots get null.
                viewModel.toggleRegistry.update(null, event2, null, null);
                return unit;
            case 2:
                Boolean event3 = (Boolean) eventObj;
                boolean b2 = event3;
                firstState.setValue(event3);
                if (!((Boolean) secondState.getValue()).booleanValue() && !b2) {
                    trueValue = false;
                }
                thirdState.setValue(trueValue);
                viewModel.toggleRegistry.update(null, null, event3, null);
                return unit;
            case 3:
                ProgressEvent2 event4 = (ProgressEvent2) eventObj;
                event4.getClass();
                // syncStates is called with the states before this branch writes the event into
                // firstState.
                Modifiers.syncStates(firstState, secondState, thirdState, event4);
                firstState.setValue(event4);
                viewModel.firstRegistry.apply(event4);
                return unit;
            // Every branch value other than 0 to 3 ends up here, where the event goes to
            // thirdState and secondRegistry.
            default:
                ProgressEvent2 event5 = (ProgressEvent2) eventObj;
                event5.getClass();
                Modifiers.syncStates(firstState, secondState, thirdState, event5);
                thirdState.setValue(event5);
                viewModel.secondRegistry.apply(event5);
                return unit;
        }
    }
}
