/*
 * Places two items on the scope passed to b, using LayoutDirectionOffsetModifier.placeMirrored for
 * each. The top item gets its stored start, offset and size. The bottom item gets its start and
 * offset, with the i field of padding in the size position. The method returns gq8.a.
 */
package unnamed;

public final class DrawRectApplier implements wr2 {
    public final v36 topStart;
    public final int topOffset;
    public final int topSize;
    public final v36 bottomStart;
    public final int bottomOffset;
    public final ym6 padding;

    public DrawRectApplier(v36 topStart,
                           int topOffset,
                           int topSize,
                           v36 bottomStart,
                           int bottomOffset,
                           ym6 padding) {
        this.topStart = topStart;
        this.topOffset = topOffset;
        this.topSize = topSize;
        this.bottomStart = bottomStart;
        this.bottomOffset = bottomOffset;
        this.padding = padding;
    }

    @Override
    public final Object b(Object scopeArg) {
        LayoutDirectionOffsetModifier scope = (LayoutDirectionOffsetModifier) scopeArg;

        LayoutDirectionOffsetModifier.placeMirrored(scope, this.topStart, this.topOffset, this.topSize);

        // padding.i is read each time b runs rather than being stored at construction.
        int paddingVal = this.padding.i;
        LayoutDirectionOffsetModifier.placeMirrored(scope, this.bottomStart, this.bottomOffset, paddingVal);

        return gq8.a;
    }
}
