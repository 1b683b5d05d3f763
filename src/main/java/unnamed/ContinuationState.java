/*
 * Holds the saved locals and resume label for one suspended call of SuspendDispatcher2.dispatch,
 * and re-enters that method when it is resumed.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {
    public String key;
    public int index;
    public long timestamp;
    public Object result;
    public int label;
    public final SuspendDispatcher2 owner;

    public ContinuationState(SuspendDispatcher2 owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits. dispatch then gets this object back
        // as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, 0, this);
    }
}
