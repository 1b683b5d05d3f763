/*
 * Continuation frame for IconStorage.fetch. invokeSuspend records the result, sets the top bit of
 * label and re-enters fetch with two nulls and this frame. A COROUTINE_SUSPENDED marker is passed
 * back unchanged; any other value is wrapped in a new ResultWrapper.
 */
package unnamed;

public final class SuspendContinuationWithOwner extends ContinuationBase {
    public Object result;
    public int label;
    public final IconStorage owner;

    public SuspendContinuationWithOwner(IconStorage owner, ContinuationBase c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object fetched = this.owner.fetch(null, null, this);
        if (fetched == SuspendMarker.COROUTINE_SUSPENDED) {
            return fetched;
        }
        return new ResultWrapper(fetched);
    }
}
