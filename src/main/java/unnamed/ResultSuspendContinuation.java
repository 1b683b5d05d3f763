/*
 * Carries a suspended call's state back into XmbLogoCache.sendRequest.
 */
package unnamed;

public final class ResultSuspendContinuation extends Continuation2 {
    public Object result;
    public int label;

    public ResultSuspendContinuation(Continuation p) {
        super(p);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits, then re-enters sendRequest with
        // this continuation and a null first argument.
        this.label |= Integer.MIN_VALUE;
        return XmbLogoCache.sendRequest(null, this);
    }
}
