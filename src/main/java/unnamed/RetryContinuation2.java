/*
 * Continuation frame for ThrottledCache.awaitRateLimit: invokeSuspend stores the resumed value,
 * sets the sign bit of stateBits and calls the delegate's awaitRateLimit again with this frame.
 */
package unnamed;

public final class RetryContinuation2 extends ContinuationBase {
    public Mutex2 result;
    public Object value;
    public int stateBits;
    public final ThrottledCache delegate;

    public RetryContinuation2(ThrottledCache throttledCache, ContinuationBase continuationBase) {
        super(continuationBase);
        this.delegate = throttledCache;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.delegate.awaitRateLimit(this);
    }
}
