/*
 * Continuation for RommRepository.getCachedPlatform: invokeSuspend saves the resumed result, marks
 * label, and calls getCachedPlatform again with null and this object so it can continue. The
 * value, name and holder fields are not touched in this class.
 */
package unnamed;

public final class SuspendContinuation9 extends ContinuationBase {
    public Object input;
    public int label;
    public final RommRepository owner;

    public Object value;
    public String name;
    public CoroutineMutex holder;

    public SuspendContinuation9(RommRepository owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sign bit flags that the call is being resumed
        this.label |= Integer.MIN_VALUE;
        return RommRepository.getCachedPlatform(this.owner, null, this);
    }
}
