/*
 * Resumes a suspended DispatcherDependencies.process call, keeping its owner and the value it was
 * resumed with.
 */
package unnamed;

public final class TdQContinuation extends Continuation2 {
    public final DispatcherDependencies owner;
    public Object result;
    public int resultFlags;
    public int label;
    public boolean flag;
    public long savedLong;

    public TdQContinuation(DispatcherDependencies owner, Continuation2 q) {
        super(q);
        this.owner = owner;
    }

    @Override
    public final Object z(Object a) {
        this.result = a;
        // Sets the sign bit of resultFlags, then re-enters process with placeholder arguments and
        // this continuation, which carries the resumed state.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.process(0, false, null, null, null, null, this);
    }
}
