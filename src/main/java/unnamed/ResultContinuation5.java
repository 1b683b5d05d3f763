/*
 * Continuation frame for owner.process: invokeSuspend stores the resumed result, sets the top bit
 * of label and calls process again with this frame. The flow field is kept here between calls.
 */
package unnamed;

public final class ResultContinuation5 extends ContinuationBase {
    public CollectionTile flow;

    public Object result;

    public int label;

    public final DispatcherDependencies owner;

    public ResultContinuation5(DispatcherDependencies owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        label |= Integer.MIN_VALUE;
        return owner.process(0, null, null, 0, 0, null, this);
    }
}
