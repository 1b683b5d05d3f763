/*
 * Memoizes a placement computation: calculatePosition forwards to the delegate only when start,
 * rate or end differ from the previous call, and otherwise returns the stored packed result. The
 * bounds argument is not part of the comparison.
 */
package unnamed;

public final class CachingPositionResolver implements PopupPlacement {
    public IntPairB lastStart;
    public ViewConfiguration2 lastRate;
    public IntPairB lastEnd;
    /**
     * Null until the first call, so that call always reaches the delegate.
     */
    public PackedIntPair cachedResult;
    public final ClipDataBuilderApi31 delegate;

    public CachingPositionResolver(ClipDataBuilderApi31 clipDataBuilderApi31) {
        this.delegate = clipDataBuilderApi31;
    }

    // Returns the previous result while the inputs are unchanged
    @Override
    public final long calculatePosition(AnchorBounds bounds, long start, ViewConfiguration2 rate, long end) {
        PackedIntPair packedIntPair = this.cachedResult;
        if (packedIntPair != null) {
            IntPairB intPairB2 = this.lastStart;
            boolean z = false;
            // rate is compared by reference, not equals, and a null lastStart or lastEnd counts as
            // a change.
            if ((intPairB2 == null ? false : IntPairB.equalsPacked(intPairB2.value, start)) && this.lastRate == rate) {
                IntPairB intPairB = this.lastEnd;
                if (intPairB != null ? IntPairB.equalsPacked(intPairB.value, end) : z) {
                    return packedIntPair.packed;
                }
            }
        }

        long position = this.delegate.computePosition(bounds, start, rate, end);

        // All four cache fields are replaced together, so they always describe one earlier call.
        this.lastStart = new IntPairB(start);
        this.lastRate = rate;
        this.lastEnd = new IntPairB(end);
        this.cachedResult = new PackedIntPair(position);
        return position;
    }
}
