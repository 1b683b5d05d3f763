/*
 * Continuation that re-enters DispatcherDependencies.execute each time it resumes, handing over
 * the resumed value through result.
 */
package unnamed;

public final class AnimationContinuation extends ContinuationBase {
    public ItemsHolder context;
    public Object result;
    public int state;
    public final DispatcherDependencies delegate;

    public AnimationContinuation(DispatcherDependencies dispatcherDependencies, ContinuationBase completion) {
        super(completion);
        this.delegate = dispatcherDependencies;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit and keeps the low bits, so state 3 becomes -2147483645.
        this.state |= Integer.MIN_VALUE;
        return this.delegate.execute(null, null, this);
    }
}
