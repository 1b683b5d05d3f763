/*
 * Resumption record for EditingState.sync: on resume it stores the result, sets label's sign bit
 * and re-enters sync on the owning state with itself.
 */
package unnamed;

public final class SuspendStateContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final EditingState owner;
    public EditingState state;

    public SuspendStateContinuation(EditingState interaction, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = interaction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the owning call as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(this);
    }
}
