/*
 * Continuation that, when resumed, keeps the result, flags its label and calls back into its
 * owner's produce with itself. It passes the suspended marker through unchanged and wraps any
 * other outcome in a new ir6.
 */
package unnamed;

public final class ResultContinuation extends Continuation2 {

    public int label;
    public Object result;
    public final ResultProducer owner;

    public ResultContinuation(ResultProducer owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // set the high bit of the label before re-entering
        this.label |= 0x80000000;
        Object outcome = this.owner.produce(null, null, this);
        return outcome == ob1.COROUTINE_SUSPENDED
                ? outcome
                : new ir6(outcome);
    }
}
