/*
 * Continuation that records the resumed result, sets the top bit of state and re-enters
 * StateOwner.resume with itself.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationBase {
    public int state;
    public final StateOwner owner;
    public Object input;

    public SuspendContinuation5(StateOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
