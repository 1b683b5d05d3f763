/*
 * Continuation frame that stores the result it is resumed with and re-enters owner.resumeWith,
 * passing itself as the last argument.
 */
package unnamed;

public final class ResumableContinuation2 extends ContinuationBase {

    public Object savedValue;

    public int resumeFlags;

    public final AssetSource2 owner;

    public String savedKey;

    public ResumableContinuation2(AssetSource2 assetSource2, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = assetSource2;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.savedValue = result;
        // ORs in the sign bit and keeps the lower bits before re-entering.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.resumeWith(null, 0, null, 0, this);
    }
}
