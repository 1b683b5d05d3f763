/*
 * Bounds a child's measured size by optional minimum and maximum width and height, where NaN marks
 * a bound as unset. resolveConstraints converts each set bound to pixels through the scope's n0
 * and packs all four with ConstraintOps.of; measure and all four intrinsic queries start from it.
 * In measure, reverseLayout true merges the incoming constraints through ConstraintOps.constrain.
 * With reverseLayout false, each set bound comes from the resolved constraints and each unset one
 * from the incoming constraints. The intrinsic queries return the resolved size when a dimension
 * is fixed, and otherwise ask the child and clamp its answer.
 */
package unnamed;

public final class SizeConstraintsModifier extends ModifierNode implements fq4 {
    /**
     * When true, measure uses ConstraintOps.constrain and the intrinsic queries pass the given
     * size to the child without clamping it first.
     */
    public boolean reverseLayout;
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;

    public final long resolveConstraints(c75 c) {
        int minHeightPx = 0;
        int maxWidthPx;
        // An unset maximum becomes Integer.MAX_VALUE, meaning unbounded, and a negative pixel
        // value is raised to 0.
        if (!Float.isNaN(this.maxWidth)) {
            maxWidthPx = c.n0(this.maxWidth);
            if (maxWidthPx < 0) {
                maxWidthPx = 0;
            }
        } else {
            maxWidthPx = Integer.MAX_VALUE;
        }
        int maxHeightPx;
        if (!Float.isNaN(this.maxHeight)) {
            maxHeightPx = c.n0(this.maxHeight);
            if (maxHeightPx < 0) {
                maxHeightPx = 0;
            }
        } else {
            maxHeightPx = Integer.MAX_VALUE;
        }
        int minWidthPx;
        if (!Float.isNaN(this.minWidth)) {
            minWidthPx = c.n0(this.minWidth);
            if (minWidthPx < 0) {
                minWidthPx = 0;
            }
            // The minimum is capped at the maximum, so minWidth 150px with maxWidth 100px gives
            // 100; a minimum that ends at Integer.MAX_VALUE is reset to 0.
            if (minWidthPx > maxWidthPx) {
                minWidthPx = maxWidthPx;
            }
            if (minWidthPx == Integer.MAX_VALUE) {
                minWidthPx = 0;
            }
        } else {
            minWidthPx = 0;
        }
        // Height follows the width rules: minHeightPx stays 0 when the bound is unset or when the
        // capped value is Integer.MAX_VALUE.
        if (!Float.isNaN(this.minHeight)) {
            int heightPx = c.n0(this.minHeight);
            if (heightPx < 0) {
                heightPx = 0;
            }
            if (heightPx > maxHeightPx) {
                heightPx = maxHeightPx;
            }
            if (heightPx != Integer.MAX_VALUE) {
                minHeightPx = heightPx;
            }
        }
        return ConstraintOps.of(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
    }

    @Override
    public final int V(IntrinsicScope p, MeasureScope2 v, int i) {
        // Answers with the child's minIntrinsicHeight, or returns the resolved maximum if the
        // height is fixed. The child is asked with width i, clamped to the resolved width range
        // unless reverseLayout is set, and its answer is clamped to the height range.
        long constraints = resolveConstraints(p);
        return ConstraintBits.hasFixedHeight(constraints) ? ConstraintBits.maxHeight(constraints) : ConstraintOps.constrainHeight(constraints, v.minIntrinsicHeight(!this.reverseLayout ? ConstraintOps.constrainWidth(constraints, i) : i));
    }

    @Override
    public final SizedImage b(c75 c, MeasureScope2 v, long j) {
        long target;
        long constraints = resolveConstraints(c);
        if (this.reverseLayout) {
            target = ConstraintOps.constrain(j, constraints);
        } else {
            // Each bound comes from the resolved constraints when set and from j when not; each
            // minimum is then capped at the resolved maximum and each maximum raised to the
            // resolved minimum. E.g. j width 0..500 with only minWidth 200px gives 200..500.
            int minW = !Float.isNaN(this.minWidth) ? ConstraintBits.minWidth(constraints) : ConstraintBits.minWidth(j);
            if (minW > ConstraintBits.maxWidth(constraints)) {
                minW = ConstraintBits.maxWidth(constraints);
            }
            int maxW = !Float.isNaN(this.maxWidth) ? ConstraintBits.maxWidth(constraints) : ConstraintBits.maxWidth(j);
            if (maxW < ConstraintBits.minWidth(constraints)) {
                maxW = ConstraintBits.minWidth(constraints);
            }
            int minH = !Float.isNaN(this.minHeight) ? ConstraintBits.minHeight(constraints) : ConstraintBits.minHeight(j);
            if (minH > ConstraintBits.maxHeight(constraints)) {
                minH = ConstraintBits.maxHeight(constraints);
            }
            int maxH = !Float.isNaN(this.maxHeight) ? ConstraintBits.maxHeight(constraints) : ConstraintBits.maxHeight(j);
            if (maxH < ConstraintBits.minHeight(constraints)) {
                maxH = ConstraintBits.minHeight(constraints);
            }
            target = ConstraintOps.of(minW, maxW, minH, maxH);
        }
        // The child is measured once with target, and the layout reports the child's own width and
        // height with a quickAccessState wrapping the placeable.
        v36 placeable = v.measure(target);
        int width = placeable.i;
        int height = placeable.j;
        quickAccessState placementBlock = new quickAccessState(placeable, 8);
        return c.I(width, height, w62.i, placementBlock);
    }

    @Override
    public final int e(IntrinsicScope p, MeasureScope2 v, int i) {
        // Minimum intrinsic width, mirroring V with the axes swapped.
        long constraints = resolveConstraints(p);
        return ConstraintBits.hasFixedWidth(constraints) ? ConstraintBits.maxWidth(constraints) : ConstraintOps.constrainWidth(constraints, v.minIntrinsicWidth(!this.reverseLayout ? ConstraintOps.constrainHeight(constraints, i) : i));
    }

    @Override
    public final int g0(IntrinsicScope p, MeasureScope2 v, int i) {
        // Maximum intrinsic height, as in V but asking the child's maxIntrinsicHeight.
        long constraints = resolveConstraints(p);
        return ConstraintBits.hasFixedHeight(constraints) ? ConstraintBits.maxHeight(constraints) : ConstraintOps.constrainHeight(constraints, v.maxIntrinsicHeight(!this.reverseLayout ? ConstraintOps.constrainWidth(constraints, i) : i));
    }

    @Override
    public final int o0(IntrinsicScope p, MeasureScope2 v, int i) {
        // Maximum intrinsic width, as in e but asking the child's maxIntrinsicWidth.
        long constraints = resolveConstraints(p);
        return ConstraintBits.hasFixedWidth(constraints) ? ConstraintBits.maxWidth(constraints) : ConstraintOps.constrainWidth(constraints, v.maxIntrinsicWidth(!this.reverseLayout ? ConstraintOps.constrainHeight(constraints, i) : i));
    }
}
