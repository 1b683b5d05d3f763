/*
 * Places a run of item sizes within totalSize, leaving spacing (converted to pixels through
 * density) between neighbours. It then shifts every position by the offset that alignment returns
 * for the unused room. With relative set and an Rtl direction, items are walked from the last
 * index to the first; otherwise from the first. onNestedScroll runs the same layout with Ltr, and
 * equals, hashCode and toString depend on spacing, relative and alignment.
 */
package unnamed;

public final class SpacedAlignment implements ScrollConsumer, NestedScrollHandler {
    public final float spacing;
    public final boolean relative;
    public final Invokable alignment;
    public final float spacingPx;
    public SpacedAlignment(float spacing, boolean relative, Invokable alignment) {
        this.spacing = spacing;
        this.relative = relative;
        this.alignment = alignment;
        this.spacingPx = spacing;
    }

    @Override
    public final float getDefaultFlingFactor() {
        // Returns spacing as stored, with no density conversion.
        return this.spacingPx;
    }

    @Override
    public final void dispatchNestedScroll(
            TextStyleParam density,
            int totalSize,
            int[] sizes,
            ViewConfiguration2 layoutDirection,
            int[] outPositions) {
        // An empty sizes array returns at once and leaves outPositions untouched.
        if (sizes.length == 0) {
            return;
        }

        // Spacing is converted once to whole pixels through density.
        int spacingPx = density.toPx(spacing);
        int totalUsed = 0;
        int totalSpacing = 0;

        // In this branch the last index is placed first at 0 and each earlier index follows it, so
        // index 0 ends up farthest along.
        if (relative && layoutDirection == ViewConfiguration2.Rtl) {
            for (int i = sizes.length - 1; i >= 0; i--) {
                int size = sizes[i];
                // Capping at totalSize - size pulls an item that would overflow back so that it
                // ends at totalSize.
                int pos = Math.min(totalUsed, totalSize - size);
                outPositions[i] = pos;
                int available = totalSize - pos - size;
                // The gap after an item shrinks to whatever room remains, so it never extends past
                // totalSize.
                int spaceAfter = Math.min(spacingPx, available);
                totalSpacing = spaceAfter;
                totalUsed = outPositions[i] + size + spaceAfter;
            }
        } else {
            int pos = 0;
            for (int i = 0; i < sizes.length; i++) {
                int size = sizes[i];
                pos = Math.min(pos, totalSize - size);
                outPositions[i] = pos;
                int available = totalSize - pos - size;
                int spaceAfter = Math.min(spacingPx, available);
                totalSpacing = spaceAfter;
                totalUsed = outPositions[i] + size + spaceAfter;
                pos = outPositions[i] + size + spaceAfter;
            }
        }

        // Shift all items by the alignment's offset when they do not fill the space.
        int itemsSpan = totalUsed - totalSpacing;
        // totalSpacing holds only the gap after the last item placed, so that gap is removed from
        // the span. For example, totalSize 100, sizes 20 and 30 and 10 px spacing give positions 0
        // and 30, totalUsed 70 and itemsSpan 60. alignment is then asked to place 40 px of slack,
        // and its result is added to both positions.
        if (itemsSpan < totalSize) {
            int extra = totalSize - itemsSpan;
            int startOffset = ((Number) alignment.invoke(extra, layoutDirection)).intValue();
            for (int i = 0; i < outPositions.length; i++) {
                outPositions[i] += startOffset;
            }
        }
    }

    @Override
    public final void onNestedScroll(
            TextStyleParam density,
            int i,
            int[] iArr,
            int[] iArr2) {
        // Callers that have no layout direction get left-to-right placement.
        ViewConfiguration2 layoutDirection = ViewConfiguration2.Ltr;
        dispatchNestedScroll(
                density,
                i,
                iArr, layoutDirection, iArr2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality needs spacing equal by Dp.compare, the same relative flag and an equal
        // alignment.
        if (!(other instanceof SpacedAlignment)
                || !Dp.compare(this.spacing, ((SpacedAlignment) other).spacing)) {
            return false;
        }
        return this.relative == ((SpacedAlignment) other).relative
                && this.alignment.equals(((SpacedAlignment) other).alignment);
    }

    @Override
    public final int hashCode() {
        int i = HashCombiner.combineBoolean(Float.hashCode(this.spacing) * 31, 31, this.relative);
        return i + this.alignment.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        if (this.relative) {
            // A relative arrangement prints as Arrangement#spacedAligned(spacing, alignment); an
            // absolute one gets the Absolute prefix.
            builder.append("");
        } else {
            builder.append("Absolute");
        }

        builder.append("Arrangement#spacedAligned(");
        builder.append((Object)(Dp.format(this.spacing)));
        builder.append(", ");
        String s = ")";
        builder.append(this.alignment);
        builder.append(s);
        return builder.toString();
    }
}
