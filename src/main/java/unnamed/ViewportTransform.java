/*
 * Works on positions packed into a long as two floats: the high 32 bits hold the first coordinate
 * and the low 32 bits the second. Positions are measured against a TextLayoutResult and can be
 * clamped to a rectangle and converted between the two Cursor2 transforms. clamp picks the
 * rectangle, and the transform methods convert only when both Cursor2 objects report isEmpty()
 * true. indexAt and isWithinBounds combine these steps before querying the layout's lines.
 * primaryTransform starts null, so until it is set, clamp falls back to Rect2.Zero.
 */
package unnamed;

public final class ViewportTransform {
    public final TextLayoutResult bounds;
    public Cursor2 primaryTransform;
    public Cursor2 secondaryTransform;

    public ViewportTransform(TextLayoutResult textLayoutResult, Cursor2 Cursor2) {
        this.bounds = textLayoutResult;
        this.primaryTransform = null;
        this.secondaryTransform = Cursor2;
    }

    /**
     * The rectangle stays Rect2.Zero unless primaryTransform is set. If it is set, reports
     * isEmpty(), and secondaryTransform measures it to a non-null result, that result is used. A
     * set primary that is not empty also yields Rect2.Zero.
     */
    public final long clamp(long j) {
        Rect2 measure;
        Cursor2 Cursor2 = this.primaryTransform;
        Rect2 rect = Rect2.Zero;
        if (this.primaryTransform != null) {
            if (Cursor2.isEmpty()) {
                Cursor2 Cursor22 = this.secondaryTransform;
                if (Cursor22 != null) {
                    measure = Cursor22.measure(Cursor2, true);
                } else {
                    measure = null;
                }
            } else {
                measure = rect;
            }
            if (measure != null) {
                rect = measure;
            }
        }
        // Each coordinate is pinned to its range, e.g. x = 5 with left 0 and right 3 gives 3. A
        // NaN coordinate fails both comparisons and passes through unchanged.
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float f = rect.left;
        if (!(intBitsToFloat < f)) {
            if (Float.intBitsToFloat((int) (j >> 32)) > rect.right) {
                f = rect.right;
            } else {
                f = Float.intBitsToFloat((int) (j >> 32));
            }
        }
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        float f2 = rect.top;
        if (!(intBitsToFloat2 < f2)) {
            if (Float.intBitsToFloat((int) (j & 4294967295L)) > rect.bottom) {
                f2 = rect.bottom;
            } else {
                f2 = Float.intBitsToFloat((int) (j & 4294967295L));
            }
        }
        // The mask keeps the low value's sign bits from spilling into the high half when the two
        // values are packed again.
        return (Float.floatToRawIntBits(f2) & 4294967295L) | ((long) Float.floatToRawIntBits(f) << 32);
    }

    /**
     * When z is true the position is clamped first. It is then converted forward before the line
     * lookup.
     */
    public final int indexAt(long j, boolean z) {
        if (z) {
            j = clamp(j);
        }
        return this.bounds.lines.lineIndexAt(transformForward(j));
    }

    /**
     * Clamps and converts, then picks a line from the low-half value. It reports whether the
     * high-half value lies between that line's top and bottom.
     */
    public final boolean isWithinBounds(long j) {
        long clamp = clamp(j);
        long transformForward = transformForward(clamp);
        float intBitsToFloat = Float.intBitsToFloat((int) (transformForward & 4294967295L));
        TextLayoutResult textLayoutResult = this.bounds;
        int lineIndexAtY = textLayoutResult.lines.lineIndexAtY(intBitsToFloat);
        if (Float.intBitsToFloat((int) (transformForward >> 32)) >= textLayoutResult.lineTop(lineIndexAtY) && Float.intBitsToFloat((int) (transformForward >> 32)) <= textLayoutResult.lineBottom(lineIndexAtY)) {
            return true;
        }
        return false;
    }

    /**
     * Converts only when both transforms are non-null and report isEmpty(). Otherwise the input
     * comes back unchanged.
     */
    public final long transformForward(long j) {
        Cursor2 Cursor2;
        Cursor2 Cursor22 = this.primaryTransform;
        if (Cursor22 != null && Cursor22.isEmpty()) {
            Cursor2 = Cursor22;
        } else {
            Cursor2 = null;
        }
        if (Cursor2 != null && (Cursor22 = this.secondaryTransform) != null) {
            Cursor2 Cursor23 = null;
            if (Cursor22.isEmpty()) {
                Cursor23 = Cursor22;
            }
            if (Cursor23 != null) {
                return Cursor2.distanceTo(Cursor23, j);
            }
        }
        return j;
    }

    /**
     * Uses the same gate as transformForward but swaps the roles, so distanceTo runs from the
     * secondary transform to the primary one.
     */
    public final long transformInverse(long j) {
        Cursor2 Cursor2;
        Cursor2 Cursor22 = this.primaryTransform;
        if (Cursor22 != null && Cursor22.isEmpty()) {
            Cursor2 = Cursor22;
        } else {
            Cursor2 = null;
        }
        if (Cursor2 != null && (Cursor22 = this.secondaryTransform) != null) {
            Cursor2 Cursor23 = null;
            if (Cursor22.isEmpty()) {
                Cursor23 = Cursor22;
            }
            if (Cursor23 != null) {
                return Cursor23.distanceTo(Cursor2, j);
            }
        }
        return j;
    }
}
