/*
 * Pairs a bounds source with a pending callback and renders both as debug text.
 */
package unnamed;

public final class BoundsRequest {
    public final BoundsHolder bounds;
    public final ActivityCallback continuation;

    public BoundsRequest(BoundsHolder bounds, ActivityCallback continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }

    @Override // java.lang.Object
    public final String toString() {
        ActivityCallback continuation = this.continuation;
        // Text is built only when the callback's context has no interceptor entry, with the
        // identity hash in base 16, e.g. 255 becomes "ff"; otherwise ThrowingStub.throwClassCast
        // is called and null is returned.
        if (continuation.context.get(ContinuationKeys.INTERCEPTOR) == null) {
            int iHashCode = hashCode();
            ContentLoader.checkRadix(16);
            String string = Integer.toString(iHashCode, 16);
            string.getClass();
            return "Request@" + string + "(currentBounds()=" + this.bounds.currentBounds() + ", continuation=" + continuation + ')';
        }
        ThrowingStub.throwClassCast();
        return null;
    }
}
