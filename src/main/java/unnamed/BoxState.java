/*
 * Measures and places children in a row: widths run along the main axis, with spacing taken in
 * pixels from the horizontal arrangement, and heights run across it. The four intrinsic-size
 * methods follow one weight rule. A child with weight zero keeps its own size, a positive weight
 * shares space in proportion, and a negative weight is skipped entirely. measure unpacks the
 * packed constraints and hands the real work to ListUtils2.layoutImpl, which calls back into this
 * object for sizes, positions and the final layout. Equality and hashing depend only on the
 * arrangement and the alignment.
 */
package unnamed;

import java.util.List;

public final class BoxState
        implements LayoutPolicy, TrackRendererBridge {
    /**
     * Provides both the gap between children, read through getDefaultFlingFactor and converted to
     * pixels, and the positioning done in applyConfiguration.
     */
    public final ScrollConsumer horizontalArrangement;
    public final Alignment verticalAlignment;

    public BoxState(ScrollConsumer horizontalArrangement,
                    Alignment verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    /**
     * Returns the narrowest row width: the fixed children's widths added up, the weighted children
     * scaled so each gets its width per unit of weight, and the gaps between children.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope $this$minIntrinsicWidth,
                                       List measurables, int height) {
        final int spacing = $this$minIntrinsicWidth.toPx(horizontalArrangement.getDefaultFlingFactor());
        // An empty row is 0 wide, with no gaps added.
        if (measurables.isEmpty()) {
            return 0;
        }
        final int size = measurables.size();
        int maxWeightedSize = 0;
        int fixedSpace = 0;
        float totalWeight = 0.0F;
        for (int index = 0; index < size; index++) {
            final MeasureScope2 measurable = (MeasureScope2) measurables.get(index);
            final float weight = WeightUtils.getWeight(WeightUtils.getParentData(measurable));
            final int width = measurable.minIntrinsicWidth(height);
            if (weight == 0.0F) {
                fixedSpace += width;
            } else if (weight > 0.0F) {
                totalWeight += weight;
                // Width per unit of weight, keeping the largest so every weighted child fits. For
                // example, width 60 at weight 2 gives 30.
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(width / weight));
            }
        }
        // For fixed width 30 and weighted widths 20 at weight 1 and 60 at weight 2: max(20, 30) =
        // 30, and 30 * 3 + 30 = 120. Three children with spacing 8 add 16, so the result is 136.
        final int contentSize = Math.round(maxWeightedSize * totalWeight) + fixedSpace;
        return (measurables.size() - 1) * spacing + contentSize;
    }

    @Override
    public final void applyConfiguration(int availablePx,
                                         int[] weights,
                                         int[] outPositions,
                                         Density currDensity) {
        // Delegates the placement to the arrangement, which writes each child's position into
        // outPositions using the layout direction.
        horizontalArrangement.dispatchNestedScroll(
                currDensity,
                availablePx, weights, currDensity.getLayoutDirection(),
                outPositions);
    }

    /**
     * root chooses the helper: SpringMath.springDuration when true, ChunkMath.fixedDuration
     * otherwise. Both get a zero third argument.
     */
    @Override
    public final long computeDuration(int id,
                                      int crossSize,
                                      int crossRatio,
                                      boolean root) {
        if (!root) {
            return ChunkMath.fixedDuration(id, crossSize, 0, crossRatio);
        }
        return SpringMath.springDuration(id, crossSize, 0, crossRatio);
    }

    @Override
    public final SizedImage measure(Density firstCtor, List measurables, long currentRow) {
        // Passes the min and max width and height unpacked from the packed constraints, the
        // spacing in pixels and an empty placeable array sized to the children. The range covers
        // every child, from index 0 to the size.
        return ListUtils2.layoutImpl(
                this,
                Constraints.minWidthOf(currentRow),
                Constraints.maxWidthOf(currentRow),
                Constraints.minHeightOf(currentRow),
                Constraints.maxHeightOf(currentRow),
                firstCtor.toPx(horizontalArrangement.getDefaultFlingFactor()),
                firstCtor,
                measurables,
                new Placeable[measurables.size()],
                0,
                measurables.size(),
                null, 0);
    }

    /**
     * Same weight rule as minIntrinsicWidth, but using each child's maximum intrinsic width.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope $this$maxIntrinsicWidth,
                                       List measurables, int height) {
        final int spacing = $this$maxIntrinsicWidth.toPx(horizontalArrangement.getDefaultFlingFactor());
        if (measurables.isEmpty()) {
            return 0;
        }
        final int size = measurables.size();
        int maxWeightedSize = 0;
        int fixedSpace = 0;
        float totalWeight = 0.0F;
        for (int index = 0; index < size; index++) {
            final MeasureScope2 measurable = (MeasureScope2) measurables.get(index);
            final float weight = WeightUtils.getWeight(WeightUtils.getParentData(measurable));
            final int width = measurable.maxIntrinsicWidth(height);
            if (weight == 0.0F) {
                fixedSpace += width;
            } else if (weight > 0.0F) {
                totalWeight += weight;
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(width / weight));
            }
        }
        final int contentSize = Math.round(maxWeightedSize * totalWeight) + fixedSpace;
        return (measurables.size() - 1) * spacing + contentSize;
    }

    /**
     * Lays out with an empty alignment-line map. The placement block gets the placeables, this
     * policy, startIndex and the positions array.
     */
    @Override
    public final SizedImage createLayout(Placeable[] $this$createLayout,
                                  Density soft, int[] psuedoRandomValues,
                                  int insets, int startIndex,
                                  int[] outerMostFace, int pIndex,
                                  int startingAngle, int i0) {
        return soft.layout(
                insets,
                startIndex,
                EmptyMaps.EMPTY,
                new DispatchingFunction(
                        $this$createLayout,
                        this,
                        startIndex,
                        psuedoRandomValues
                )
        );
    }

    /**
     * Returns the tallest child's minimum height at the width each child would receive inside the
     * given total width.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope $this$minIntrinsicHeight,
                                        List measurables, int width) {
        final int spacing = $this$minIntrinsicHeight.toPx(horizontalArrangement.getDefaultFlingFactor());
        if (measurables.isEmpty()) {
            return 0;
        }
        // The gaps are reserved first and capped at the width, so a narrow width never leaves less
        // than zero room for the gaps.
        int usedSpace = Math.min((measurables.size() - 1) * spacing, width);
        final int size = measurables.size();
        int crossSize = 0;
        float totalWeight = 0.0F;
        // Unweighted children take their width first
        for (int index = 0; index < size; index++) {
            final MeasureScope2 measurable = (MeasureScope2) measurables.get(index);
            final float weight = WeightUtils.getWeight(WeightUtils.getParentData(measurable));
            if (weight == 0.0F) {
                // Integer.MAX_VALUE means the width is unbounded; it stays unbounded so the
                // subtraction cannot give a wrong finite width.
                final int remaining = width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - usedSpace;
                // Each unweighted child takes its minimum width, limited to what remains, and
                // later children get less. For example, with width 200 and 10 of gaps, a child 50
                // wide leaves 140.
                final int mainSize = Math.min(measurable.minIntrinsicWidth(Integer.MAX_VALUE), remaining);
                usedSpace += mainSize;
                crossSize = Math.max(crossSize, measurable.minIntrinsicHeight(mainSize));
            } else if (weight > 0.0F) {
                totalWeight += weight;
            }
        }
        final int weightUnitSpace;
        if (totalWeight == 0.0F) {
            weightUnitSpace = 0;
        } else if (width == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            // Splits the remaining width per unit of weight, never below zero. In that example,
            // 140 left over total weight 2 gives 70.
            weightUnitSpace = Math.round(Math.max(width - usedSpace, 0) / totalWeight);
        }
        // Weighted children share what is left
        final int size1 = measurables.size();
        for (int index = 0; index < size1; index++) {
            final MeasureScope2 measurable = (MeasureScope2) measurables.get(index);
            final float weight = WeightUtils.getWeight(WeightUtils.getParentData(measurable));
            if (weight > 0.0F) {
                // Each weighted child is measured at its share, for example weight 2 times 70
                // gives 140. With an unbounded width the child is measured unbounded.
                crossSize = Math.max(crossSize, measurable.minIntrinsicHeight(
                        weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return crossSize;
    }

    @Override
    public final int supportsFormat(Placeable item) {
        // Returns the placeable's height, its size across the row.
        return item.height;
    }

    @Override
    public final int hashCode() {
        // Hashes the arrangement together with the alignment's bias, in step with the fields that
        // equals compares.
        return (this.horizontalArrangement.hashCode() * 31
                + Float.hashCode(this.verticalAlignment.bias));
    }

    /**
     * Same allocation as minIntrinsicHeight, but it asks each child for its maximum height at the
     * width it gets.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope $this$maxIntrinsicHeight,
                                        List measurables, int width) {
        final int spacing = $this$maxIntrinsicHeight.toPx(horizontalArrangement.getDefaultFlingFactor());
        if (measurables.isEmpty()) {
            return 0;
        }
        int usedSpace = Math.min((measurables.size() - 1) * spacing, width);
        final int size = measurables.size();
        int crossSize = 0;
        float totalWeight = 0.0F;
        // Unweighted children take their width first
        for (int index = 0; index < size; index++) {
            final MeasureScope2 measurable = (MeasureScope2) measurables.get(index);
            final float weight = WeightUtils.getWeight(WeightUtils.getParentData(measurable));
            if (weight == 0.0F) {
                final int remaining = width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - usedSpace;
                // Unweighted children are still sized by their minimum intrinsic width here. Only
                // the height query switches to the maximum.
                final int mainSize = Math.min(measurable.minIntrinsicWidth(Integer.MAX_VALUE), remaining);
                usedSpace += mainSize;
                crossSize = Math.max(crossSize, measurable.maxIntrinsicHeight(mainSize));
            } else if (weight > 0.0F) {
                totalWeight += weight;
            }
        }
        final int weightUnitSpace;
        if (totalWeight == 0.0F) {
            weightUnitSpace = 0;
        } else if (width == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            weightUnitSpace = Math.round(Math.max(width - usedSpace, 0) / totalWeight);
        }
        // Weighted children share what is left
        final int size1 = measurables.size();
        for (int index = 0; index < size1; index++) {
            final MeasureScope2 measurable = (MeasureScope2) measurables.get(index);
            final float weight = WeightUtils.getWeight(WeightUtils.getParentData(measurable));
            if (weight > 0.0F) {
                crossSize = Math.max(crossSize, measurable.maxIntrinsicHeight(
                        weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return crossSize;
    }

    @Override
    public final int getTrackType(Placeable item) {
        // Returns the placeable's width, its size along the row.
        return item.width;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BoxState)) return false;
        final BoxState it = (BoxState) other;
        // Two policies are equal when both the arrangement and the alignment are equal.
        return this.horizontalArrangement.equals(it.horizontalArrangement)
                && Intrinsics.areEqual(this.verticalAlignment, it.verticalAlignment);
    }

    @Override
    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement="
                + this.horizontalArrangement + ", verticalAlignment="
                + this.verticalAlignment + ")";
    }
}
