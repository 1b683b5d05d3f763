/*
 * A horizontal flow-layout measure policy. It holds the arrangements, spacings, cross-axis
 * alignment, an item limit per line and an overflow policy, and it answers the bridge calls of a
 * shared flow-measuring routine. Constraints come from computeDuration, main and cross sizes from
 * getTrackType (width) and supportsFormat (height), main-axis positions from applyConfiguration,
 * and final placement from createLayout. computeFlowSize estimates an intrinsic size by walking
 * the items line by line with a FlowLineMeasurer. equals, hashCode and toString cover every field,
 * plus a fixed horizontal flag and an unbounded line count.
 */
package unnamed;

import java.util.List;

public final class FlowMeasurePolicy implements TrackRendererBridge {
    public final ScrollConsumer horizontalArrangement;
    public final NestedScrollHandler verticalArrangement;
    public final float mainAxisSpacing;
    public final CrossAxisAlignment crossAxisAlignment;
    public final float crossAxisSpacing;
    public final int maxItemsInMainAxis;
    public final FlowOverflow overflow;

    public FlowMeasurePolicy(ScrollConsumer rowArrangement, NestedScrollHandler columnArrangement, float mainAxisSpacing, CrossAxisAlignment crossAxisAlignment, float crossAxisSpacing, int maxItemsInMainAxis, FlowOverflow overflow) {
        this.horizontalArrangement = rowArrangement;
        this.verticalArrangement = columnArrangement;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisAlignment = crossAxisAlignment;
        this.crossAxisSpacing = crossAxisSpacing;
        this.maxItemsInMainAxis = maxItemsInMainAxis;
        this.overflow = overflow;
    }

    @Override
    public final long computeDuration(int measurable, int placeable, int i, boolean z) {
        BoxState boxState = BoxKt.instance;
        // Both calls receive the first two arguments, then 0, then i. z selects
        // SpringMath.crossAxisConstraints over ConstraintsHelper.constraints.
        return z ? SpringMath.crossAxisConstraints(measurable, placeable, 0, i) : ConstraintsHelper.constraints(measurable, placeable, 0, i);
    }

    @Override
    public final SizedImage createLayout(Placeable[] placeables, Density sizeImpl, int[] measurables, int parentWidth, int outPosition, int[] paddingConverter, int padding, int spacing, int fullSpan) {
        // The layout direction is fixed to Ltr. The size is parentWidth by outPosition, with no
        // alignment lines.
        FlowMeasureLayout measureBlock = new FlowMeasureLayout(paddingConverter, padding, spacing, fullSpan, placeables, this, outPosition, ViewConfiguration2.Ltr, measurables);
        return sizeImpl.layout(parentWidth, outPosition, EmptyMap.INSTANCE, measureBlock);
    }

    /**
     * An empty list returns the upper 32 bits of pack(0, 0). Otherwise the first item's cross
     * intrinsic is taken at the full main size, and its main intrinsic at that cross size.
     */
    public static int computeFlowSize(List measurables, int maxMainAxisSize, int mainSpacing, int crossSpacing, int maxItemsInMainAxis, FlowOverflow overflow) {
        long size = PackedSize.pack(0, 0);
        if (!measurables.isEmpty()) {
            long constraints = ConstraintsHelper.constraints(0, maxMainAxisSize, 0, Integer.MAX_VALUE);
            FlowLineMeasurer flowLineMeasurer = new FlowLineMeasurer(maxItemsInMainAxis, overflow, constraints, mainSpacing, crossSpacing);
            MeasureScope2 measurable = (MeasureScope2) CollectionsKt2.getOrNull(0, measurables);
            int crossSize = measurable != null ? measurable.crossAxisIntrinsic(maxMainAxisSize) : 0;
            int mainSize = measurable != null ? measurable.mainAxisIntrinsic(crossSize) : 0;
            boolean hasMore = measurables.size() > 1;
            long remaining = PackedSize.pack(maxMainAxisSize, Integer.MAX_VALUE);
            PackedSize itemSize = measurable == null ? null : new PackedSize(PackedSize.pack(mainSize, crossSize));
            int crossTotal = 0;
            // If the measurer reports the container full before any item is placed, the loop is
            // skipped and size stays at pack(0, 0). In that case overflow is only checked for
            // null.
            if (!flowLineMeasurer.getWrapInfo(hasMore, 0, remaining, itemSize, 0, 0, 0, false, false).containerFull) {
                int count = measurables.size();
                int remainingMain = maxMainAxisSize;
                int lineIndex = 0;
                int lineCross = 0;
                int index = 0;
                int lastIndex = 0;
                int lineStart = 0;
                while (index < count) {
                    // For each item, the main size is taken from the remaining space on the line,
                    // and the line's cross size becomes the largest seen so far.
                    remainingMain -= mainSize;
                    int next = index + 1;
                    lineCross = Math.max(lineCross, crossSize);
                    MeasureScope2 nextMeasurable = (MeasureScope2) CollectionsKt2.getOrNull(next, measurables);
                    crossSize = nextMeasurable != null ? nextMeasurable.crossAxisIntrinsic(maxMainAxisSize) : 0;
                    // The next item's main size includes mainSpacing because, unless it wraps, it
                    // follows another item on the same line.
                    mainSize = nextMeasurable != null ? nextMeasurable.mainAxisIntrinsic(crossSize) + mainSpacing : 0;
                    boolean hasNext = index + 2 < measurables.size();
                    index = next;
                    int lineItems = index - lineStart;
                    long lineRemaining = PackedSize.pack(remainingMain, Integer.MAX_VALUE);
                    PackedSize nextSize = nextMeasurable == null ? null : new PackedSize(PackedSize.pack(mainSize, crossSize));
                    // For example, with a maximum of 100, spacing of 10 and items 40 wide: the
                    // first item leaves 60 and the next needs 50. After it, 10 is left and the
                    // next needs 50 again. If the measurer then reports the line full, a new line
                    // starts.
                    LineMeasureResult wrapInfo = flowLineMeasurer.getWrapInfo(hasNext, lineItems, lineRemaining, nextSize, lineIndex, crossTotal, lineCross, false, false);
                    // On a full line, the line's cross size plus crossSpacing is added to
                    // crossTotal. The spacing is taken back off the next item's main size because
                    // it will lead the new line. The remaining space and the line's cross size are
                    // then reset.
                    if (wrapInfo.lineFull) {
                        crossTotal = lineCross + crossSpacing + crossTotal;
                        flowLineMeasurer.getEllipsisInfo(wrapInfo, nextMeasurable != null, lineIndex, crossTotal, remainingMain, lineItems);
                        mainSize -= mainSpacing;
                        lineIndex++;
                        if (wrapInfo.containerFull) {
                            lastIndex = index;
                            break;
                        }
                        remainingMain = maxMainAxisSize;
                        lineStart = index;
                        lineCross = 0;
                    }
                    lastIndex = index;
                }
                // The trailing crossSpacing is removed. A line that never reports full adds
                // nothing to crossTotal.
                size = PackedSize.pack(crossTotal - crossSpacing, lastIndex);
            } else {
                overflow.getClass();
            }
        }
        return (int) (size >> 32);
    }

    @Override
    public final int supportsFormat(Placeable placeable) {
        // For a horizontal flow, height is the cross-axis size.
        return placeable.getMeasuredHeight();
    }

    @Override
    public final void applyConfiguration(int m, int[] rowSizes, int[] outPositions, Density density) {
        // The horizontal arrangement writes main-axis positions into outPositions, using the
        // density's layout direction.
        this.horizontalArrangement.dispatchNestedScroll(density, m, rowSizes, density.getLayoutDirection(), outPositions);
    }

    @Override
    public final int getTrackType(Placeable placeable) {
        // Width is the main-axis size.
        return placeable.getMeasuredWidth();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof FlowMeasurePolicy flowMeasurePolicy) {
            return this.horizontalArrangement.equals(flowMeasurePolicy.horizontalArrangement) && this.verticalArrangement.equals(flowMeasurePolicy.verticalArrangement) && DpMath.areEqual(this.mainAxisSpacing, flowMeasurePolicy.mainAxisSpacing) && this.crossAxisAlignment.equals(flowMeasurePolicy.crossAxisAlignment) && DpMath.areEqual(this.crossAxisSpacing, flowMeasurePolicy.crossAxisSpacing) && this.maxItemsInMainAxis == flowMeasurePolicy.maxItemsInMainAxis && Intrinsics.areEqual(this.overflow, flowMeasurePolicy.overflow);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constants true (horizontal) and Integer.MAX_VALUE (max lines) are mixed in with the
        // fields, in step with equals and toString.
        return this.overflow.hashCode() + StringUtils.hashInt(Integer.MAX_VALUE, StringUtils.hashInt(this.maxItemsInMainAxis, ComposeUtil.hashFloat(this.crossAxisSpacing, (this.crossAxisAlignment.hashCode() + ComposeUtil.hashFloat(this.mainAxisSpacing, (this.verticalArrangement.hashCode() + (((Boolean.hashCode(true) * 31) + this.horizontalArrangement.hashCode()) * 31)) * 31, 31)) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "FlowMeasurePolicy(isHorizontal=true, horizontalArrangement=" + this.horizontalArrangement + ", verticalArrangement=" + this.verticalArrangement + ", mainAxisSpacing=" + DpMath.format(this.mainAxisSpacing) + ", crossAxisAlignment=" + this.crossAxisAlignment + ", crossAxisArrangementSpacing=" + DpMath.format(this.crossAxisSpacing) + ", maxItemsInMainAxis=" + this.maxItemsInMainAxis + ", maxLines=2147483647, overflow=" + this.overflow + ")";
    }
}
