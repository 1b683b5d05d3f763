/*
 * Resumes a suspended OffsetCalculator.calculate call, keeping its owner and the value it was
 * resumed with.
 */
package unnamed;

public final class LdResultContinuation extends Continuation2 {
    public final OffsetCalculator owner;
    public Object result;
    public int resultFlags;

    public LdResultContinuation(OffsetCalculator owner, Continuation2 q) {
        super(q);
        this.owner = owner;
    }

    @Override
    public final Object z(Object a) {
        this.result = a;
        // Sets the sign bit of resultFlags and then re-enters calculate with this continuation as
        // its only state.
        this.resultFlags |= Integer.MIN_VALUE;
        return OffsetCalculator.calculate(this.owner, null, 0, this);
    }
}
