/*
 * Continuation for FlowCollectHelper.collect: on resume it stores the result, sets the sign bit of
 * label, and calls collect again with itself, reporting suspension to the caller.
 */
package unnamed;

public final class ResumeContinuation5 extends ContinuationBase {
    public final FlowCollectHelper owner;
    public int label;
    public Object result;

    public ResumeContinuation5(FlowCollectHelper flowCollectHelper, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = flowCollectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.owner.collect(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
