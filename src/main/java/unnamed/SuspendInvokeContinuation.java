/*
 * Resumption record for RemoteSource.loadAndNotify: on resume it keeps the result, sets label's
 * sign bit and calls back in with null arguments and itself, so the suspended load continues from
 * its saved state.
 */
package unnamed;

public final class SuspendInvokeContinuation extends ContinuationBase {
    public Invokable keySet;
    public int label;
    public Object result;
    public final RemoteSource owner;

    public SuspendInvokeContinuation(RemoteSource editor, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = editor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the owning call as being resumed
        this.label |= Integer.MIN_VALUE;
        return RemoteSource.loadAndNotify(this.owner, null, null, null, null, null, null, null, this);
    }
}
