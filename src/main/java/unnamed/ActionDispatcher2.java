/*
 * Runs a wrapped action and then pushes a fixed set of captured state holders into
 * FocusUtils.applyFocusState. Both branches call the wrapped action first. They then pass the same
 * flag, int state, two MutableState holders and six float states, in the same order. The only
 * difference is the trailing argument: 0 when stage is 0, and 1 for every other stage. The result
 * is always Unit.INSTANCE, so the caller gets no value back.
 */
package unnamed;

public final class ActionDispatcher2
implements Action {

    /**
     * Chooses the trailing argument to applyFocusState: 0 gives 0, and any other value, e.g. 5,
     * falls to the default branch and gives 1.
     */
    public final int stage;

    public final Action task;
    public final boolean flag;
    public final MutableIntState config;
    public final MutableState stateA;
    public final MutableFloatState optionA;
    public final MutableFloatState optionB;
    public final MutableFloatState optionC;
    public final MutableFloatState optionD;
    public final MutableFloatState optionE;
    public final MutableFloatState optionF;
    public final MutableState stateB;

    /**
     * Stores every argument as given, with no null checks; the int comes last in the parameter
     * list but is stored in stage.
     */
    public ActionDispatcher2(Action action, boolean z, MutableIntState mutableIntState, MutableState mutableState, MutableFloatState mutableFloatState, MutableFloatState mutableFloatState2, MutableFloatState mutableFloatState3, MutableFloatState mutableFloatState4, MutableFloatState mutableFloatState5, MutableFloatState mutableFloatState6, MutableState mutableState2, int i) {
        this.stage = i;
        this.task = action;
        this.flag = z;
        this.config = mutableIntState;
        this.stateA = mutableState;
        this.optionA = mutableFloatState;
        this.optionB = mutableFloatState2;
        this.optionC = mutableFloatState3;
        this.optionD = mutableFloatState4;
        this.optionE = mutableFloatState5;
        this.optionF = mutableFloatState6;
        this.stateB = mutableState2;
    }

    @Override
    public final Object runTask() {
        int stage = this.stage;
        Unit unit = Unit.INSTANCE;
        Action action = this.task;
        switch(stage){
            case 0:
                // The wrapped action runs before applyFocusState, so anything it changes in these
                // holders is already in place when they are applied.
                action.runTask();
                boolean z = this.flag;
                MutableIntState mutableIntState = this.config;
                MutableState mutableState = this.stateA;
                MutableFloatState mutableFloatState = this.optionA;
                MutableFloatState optionB = this.optionB;
                MutableFloatState mutableFloatState2 = this.optionC;
                MutableFloatState mutableFloatState3 = this.optionD;
                MutableFloatState mutableFloatState4 = this.optionE;
                MutableFloatState mutableFloatState5 = this.optionF;
                MutableState mutableState2 = this.stateB;
                // These locals only re-alias the same holders; the argument order passed below is
                // identical to the default branch.
                MutableFloatState mutableFloatState6 = mutableFloatState5;
                MutableFloatState mutableFloatState7 = mutableFloatState4;
                MutableFloatState mutableFloatState8 = mutableFloatState3;
                MutableFloatState mutableFloatState9 = mutableFloatState2;
                MutableFloatState mutableFloatState10 = optionB;
                FocusUtils.applyFocusState(z, mutableIntState, mutableState, mutableFloatState, mutableFloatState10, mutableFloatState9, mutableFloatState8, mutableFloatState7, mutableFloatState6, mutableState2, 0);
                return unit;
            default:
                action.runTask();
                MutableIntState mutableIntStateFocusController = this.config;
                FocusUtils.applyFocusState(this.flag, mutableIntStateFocusController, this.stateA, this.optionA, this.optionB, this.optionC, this.optionD, this.optionE, this.optionF, this.stateB, 1);
                return unit;
        }
    }
}
