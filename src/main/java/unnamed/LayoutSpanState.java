/*
 * Immutable record of a start and an end snapshot, each made of a long value, a style, an int unit
 * and spacing, plus two elapsed longs. equals checks the six primitive fields first, because they
 * are cheap, and then the four snapshot objects through ScreenUtils.objectsEqual. hashCode boxes
 * all ten fields into an array and hashes it with Arrays.hashCode.
 */
package unnamed;

import java.util.Arrays;

public final class LayoutSpanState {
    public final long startValue;
    public final StyleSnapshot startStyle;
    public final int startUnit;
    public final SpacingSnapshot startSpacing;
    public final long endValue;
    public final StyleSnapshot endStyle;
    public final int endUnit;
    public final SpacingSnapshot endSpacing;
    public final long elapsedStart;
    public final long elapsedEnd;

    public LayoutSpanState(long startValue, StyleSnapshot startStyle, int startUnit, SpacingSnapshot startSpacing,
            long endValue, StyleSnapshot endStyle, int endUnit, SpacingSnapshot endSpacing, long elapsedStart, long elapsedEnd) {
        this.startValue = startValue;
        this.startStyle = startStyle;
        this.startUnit = startUnit;
        this.startSpacing = startSpacing;
        this.endValue = endValue;
        this.endStyle = endStyle;
        this.endUnit = endUnit;
        this.endSpacing = endSpacing;
        this.elapsedStart = elapsedStart;
        this.elapsedEnd = elapsedEnd;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The getClass comparison rejects null and every other type before the cast.
        if (other == null || getClass() != other.getClass()) return false;

        LayoutSpanState that = (LayoutSpanState) other;

        // Any single differing primitive stops the comparison before the object fields are
        // consulted.
        return startValue == that.startValue &&
               this.startUnit == that.startUnit &&
               endValue == that.endValue &&
               endUnit == that.endUnit &&
               elapsedStart == that.elapsedStart &&
               elapsedEnd == that.elapsedEnd &&
               ScreenUtils.objectsEqual(startStyle, that.startStyle) &&
               ScreenUtils.objectsEqual(startSpacing, that.startSpacing) &&
               ScreenUtils.objectsEqual(endStyle, that.endStyle) &&
               ScreenUtils.objectsEqual(endSpacing, that.endSpacing);
    }

    @Override
    public int hashCode() {
        // Boxing a long hashes it with Long.hashCode, so for example startValue 1 and startValue
        // 1L + (1L << 32) hash differently even though only the upper bits differ.
        return Arrays.hashCode(new Object[]{
            startValue, startStyle, startUnit, startSpacing,
            endValue, endStyle, endUnit, endSpacing,
            elapsedStart, elapsedEnd
        });
    }
}
