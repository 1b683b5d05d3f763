/*
 * Continuation for AssetSource2.loadAsset: on resume it stores the incoming result and re-enters
 * loadAsset with itself as the continuation.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationBase {
    public String input;
    public Object result;
    public int resultState;

    public final AssetSource2 owner;

    public DelegatingContinuation(AssetSource2 assetSource2, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = assetSource2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state so the suspend function knows it is being resumed
        this.resultState |= Integer.MIN_VALUE;
        AssetSource2 assetSource2 = this.owner;
        return assetSource2.loadAsset(null, 0, null, 0, this);
    }
}
