/*
 * Sizes a single child so its width equals its height times aspectRatio. measure tries up to eight
 * candidate sizes from the four helper methods and gives the child only the first nonzero one.
 * Each helper packs width into the high 32 bits and height into the low 32 bits of a long, and
 * returns 0 when it has no answer. The four intrinsic methods convert the given dimension through
 * the same ratio. When that dimension is Integer.MAX_VALUE, they pass it to measureScope2 instead.
 */
package unnamed;

public final class AspectRatioModifier extends ModifierNode implements LayoutModifier {
    /**
     * Width divided by height. A value of 0 makes the divisions below produce float infinity,
     * which Math.round turns into Integer.MAX_VALUE.
     */
    public float aspectRatio;

    /**
     * Picks the order measure tries candidates in: true starts from the height read by
     * Constraints.g, false from the width read by Constraints.h.
     */
    public boolean matchConstraintsFirst;

    public final long maxHeightToWidth(long constraints, boolean enforceConstraints) {
        // Derives a width from the height given by Constraints.g; for aspectRatio 2.0 and height
        // 100 the result packs width 200 with height 100.
        int height = Constraints.g(constraints);
        // An Integer.MAX_VALUE height yields no candidate, so the method falls through to 0.
        if (height != Integer.MAX_VALUE) {
            int width = Math.round(height * this.aspectRatio);
            // A positive width keeps the packed value nonzero, which leaves 0 free to mean no
            // result; with enforceConstraints the pair must also pass
            // ConstraintsMath.isSatisfiedBy.
            if (width > 0 && (!enforceConstraints || ConstraintsMath.isSatisfiedBy(constraints, width, height))) {
                return (long) width << 32 | height & 4294967295L;
            }
        }
        return 0L;
    }

    public final long maxWidthToHeight(long constraints, boolean enforceConstraints) {
        int width = Constraints.h(constraints);
        if (width != Integer.MAX_VALUE) {
            // Example: width 300 with aspectRatio 1.5 gives height 200.
            int height = Math.round(width / this.aspectRatio);
            if (height > 0 && (!enforceConstraints || ConstraintsMath.isSatisfiedBy(constraints, width, height))) {
                return (long) width << 32 | height & 4294967295L;
            }
        }
        return 0L;
    }

    public final long minHeightToWidth(long constraints, boolean enforceConstraints) {
        int height = Constraints.i(constraints);
        // Unlike the max variants there is no Integer.MAX_VALUE check; a height of 0 rounds to
        // width 0, so the method returns 0.
        int width = Math.round(height * this.aspectRatio);
        if (width > 0 && (!enforceConstraints || ConstraintsMath.isSatisfiedBy(constraints, width, height))) {
            return (long) width << 32 | height & 4294967295L;
        }
        return 0L;
    }

    public final long minWidthToHeight(long constraints, boolean enforceConstraints) {
        int width = Constraints.j(constraints);
        int height = Math.round(width / this.aspectRatio);
        if (height > 0 && (!enforceConstraints || ConstraintsMath.isSatisfiedBy(constraints, width, height))) {
            return (long) width << 32 | height & 4294967295L;
        }
        return 0L;
    }

    @Override
    public final int V(IntrinsicMeasureScope intrinsicMeasureScope, MeasureScope2 measureScope2, int i) {
        if (i != Integer.MAX_VALUE) {
            // Divides by the ratio: input 300 with aspectRatio 1.5 returns 200.
            return Math.round(i / this.aspectRatio);
        }
        // An Integer.MAX_VALUE input goes to measureScope2.c unchanged instead of being scaled.
        return measureScope2.c(i);
    }

    @Override
    public final SizedImage measure(c75 scope, MeasureScope2 measureScope2, long constraints) {
        long size;
        // Eight tries in a fixed order: the four helpers with constraints enforced, then the same
        // four ignoring them; the flag only swaps height-first for width-first. Example: with an
        // Integer.MAX_VALUE height from g, the first try returns 0 and maxWidthToHeight runs next.
        if (this.matchConstraintsFirst) {
            size = maxHeightToWidth(constraints, true);
            if (IntPairB.equal(size, 0L)) {
                size = maxWidthToHeight(constraints, true);
                if (IntPairB.equal(size, 0L)) {
                    size = minHeightToWidth(constraints, true);
                    if (IntPairB.equal(size, 0L)) {
                        size = minWidthToHeight(constraints, true);
                        if (IntPairB.equal(size, 0L)) {
                            size = maxHeightToWidth(constraints, false);
                            if (IntPairB.equal(size, 0L)) {
                                size = maxWidthToHeight(constraints, false);
                                if (IntPairB.equal(size, 0L)) {
                                    size = minHeightToWidth(constraints, false);
                                    if (IntPairB.equal(size, 0L)) {
                                        size = minWidthToHeight(constraints, false);
                                        if (IntPairB.equal(size, 0L)) {
                                            size = 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            size = maxWidthToHeight(constraints, true);
            if (IntPairB.equal(size, 0L)) {
                size = maxHeightToWidth(constraints, true);
                if (IntPairB.equal(size, 0L)) {
                    size = minWidthToHeight(constraints, true);
                    if (IntPairB.equal(size, 0L)) {
                        size = minHeightToWidth(constraints, true);
                        if (IntPairB.equal(size, 0L)) {
                            size = maxWidthToHeight(constraints, false);
                            if (IntPairB.equal(size, 0L)) {
                                size = maxHeightToWidth(constraints, false);
                                if (IntPairB.equal(size, 0L)) {
                                    size = minWidthToHeight(constraints, false);
                                    if (IntPairB.equal(size, 0L)) {
                                        size = minHeightToWidth(constraints, false);
                                        if (IntPairB.equal(size, 0L)) {
                                            size = 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If every try returned 0, the incoming constraints reach the child untouched.
        if (!IntPairB.equal(size, 0L)) {
            int width = (int) (size >> 32);
            int height = (int) (size & 4294967295L);
            boolean heightValid = true;
            boolean widthValid = width >= 0;
            if (height < 0) {
                heightValid = false;
            }
            if (!(widthValid & heightValid)) {
                xb4.a("width and height must be >= 0");
            }
            // Each chosen value is passed for two arguments, tying the child to the one size
            // picked above.
            constraints = ConstraintsFactory.of(width, width, height, height);
        }
        Placeable placeable = measureScope2.x(constraints);
        // The result takes the placeable's i and j fields and wraps the placeable in a
        // PlacementBlock.
        return scope.I(placeable.i, placeable.j, EmptyMap.i, new PlacementBlock(placeable, 1));
    }

    @Override
    public final int g0(IntrinsicMeasureScope intrinsicMeasureScope, MeasureScope2 measureScope2, int i) {
        if (i != Integer.MAX_VALUE) {
            return Math.round(i / this.aspectRatio);
        }
        return measureScope2.T(i);
    }

    @Override
    public final int o0(IntrinsicMeasureScope intrinsicMeasureScope, MeasureScope2 measureScope2, int i) {
        if (i != Integer.MAX_VALUE) {
            // Multiplies by the ratio: input 100 with aspectRatio 1.5 returns 150.
            return Math.round(i * this.aspectRatio);
        }
        return measureScope2.n(i);
    }

    @Override
    public final int e(IntrinsicMeasureScope intrinsicMeasureScope, MeasureScope2 measureScope2, int i) {
        if (i != Integer.MAX_VALUE) {
            return Math.round(i * this.aspectRatio);
        }
        return measureScope2.t(i);
    }
}
