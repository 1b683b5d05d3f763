/*
 * Measures one line of a lazy layout. For an index, it looks up the key and content type, measures
 * that index's children under fixed constraints, and packs the results into a LineInfo. The
 * LineInfo also carries alignment, spacing, layout direction and placement. The constraints are
 * computed once in the constructor from the incoming ones.
 */
package unnamed;

import java.util.List;

public final class LazyGridMeasure extends ListProducer {
    public final boolean reverse;
    public final LayoutScope contentPadding;
    public final int itemCount;
    public final int span;
    public final HorizontalAlignment horizontalAlignment;
    public final VerticalAlignment verticalAlignment;
    public final int spacing;
    public final int crossAxisSpacing;
    public final long mainAxisSpacing;
    public final GridLayoutState layoutDirection;
    public final long constraints;
    public final LazyItemsProvider state;
    public final LayoutScope measurePolicy;

    public LazyGridMeasure(long j, boolean z, LazyItemsProvider lazyItemsProvider, LayoutScope layoutScope, int i, int i2, HorizontalAlignment horizontalAlignment, VerticalAlignment alignment, int i3, int i4, long j2, GridLayoutState gridLayoutState) {
        super(2);
        this.reverse = z;
        this.contentPadding = layoutScope;
        this.itemCount = i;
        this.span = i2;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = alignment;
        this.spacing = i3;
        this.crossAxisSpacing = i4;
        this.mainAxisSpacing = j2;
        this.layoutDirection = gridLayoutState;
        this.state = lazyItemsProvider;
        // contentPadding and measurePolicy hold the same scope object: the one scope supplies both
        // the layout direction and the child measurement.
        this.measurePolicy = layoutScope;
        // Only one axis stays bounded. With reverse true, j's max width is kept and the height is
        // unbounded; otherwise the width is unbounded and j's max height is kept. Example: a max
        // width of 1080 with reverse true packs 1080 by Integer.MAX_VALUE.
        this.constraints = ConstraintsCodec.pack(z ? ConstraintBits.maxWidth(j) : Integer.MAX_VALUE, z ? Integer.MAX_VALUE : ConstraintBits.maxHeight(j), 5);
    }

    @Override // unnamed.ListProducer
    public final MeasuredEntry measure(int i, int i2, int i3, long j) {
        // Only the index and the constraints reach measureItem; the second and third ints are not
        // passed on.
        return measureItem(j, i);
    }

    public final LineInfo measureItem(long j, int i) {
        int i2 = this.spacing;
        LazyItemsProvider lazyItemsProvider = this.state;
        Object key = lazyItemsProvider.getKey(i);
        Object contentType = lazyItemsProvider.itemsSource.getContentType(i);
        List list = measureSpan(this.measurePolicy, i, j);
        // The last index passes 0 in place of span. Example: with itemCount 10, index 9 gets 0 and
        // index 8 gets span.
        int i3 = i == this.itemCount + (-1) ? 0 : this.span;
        ViewConfiguration2 layoutDir = this.contentPadding.delegate.getLayoutDirection();
        ItemPlacement itemPlacement = this.layoutDirection.itemPlacement;
        return new LineInfo(i, list, this.reverse, this.horizontalAlignment, this.verticalAlignment, layoutDir, i2, this.crossAxisSpacing, i3, this.mainAxisSpacing, key, contentType, itemPlacement, j);
    }
}
