/*
 * Continuation that re-enters owner.execute on resume. It stores the result, sets label's top bit,
 * and wraps any non-suspended outcome in ir6.
 */
package unnamed;

public final class RetryContinuation extends q91 {
    public Object result;
    public int label;
    public final RetryOwner owner;

    public RetryContinuation(RetryOwner owner, q91 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object z(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = owner.execute(null, null, 0, this);
        return outcome == ob1.COROUTINE_SUSPENDED ? outcome : new ir6(outcome);
    }
}
