/*
 * Continuation frame that stores the resumed value and re-enters t78.b with itself.
 */
package unnamed;

public final class ResumableContinuation4 extends ContinuationBase {
    public Object result;
    public int resumeFlags;
    public TimeoutScope scope;
    public ContinuationJob collector;
    public boolean started;

    public ResumableContinuation4(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Sets only the top bit (Integer.MIN_VALUE) and keeps the lower flag bits.
        this.resumeFlags |= 0x80000000;
        return t78.b(null, false, null, this);
    }
}
