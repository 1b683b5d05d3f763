/*
 * Immutable value of a maximum width and a maximum height in floats, compared, hashed and printed
 * by both values.
 */
package unnamed;

public final class Browser2DetailTitleSlot {
    public final float maxWidth;
    public final float maxHeight;

    public Browser2DetailTitleSlot(float maxWidth, float maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public final float getMaxHeight() {
        return this.maxHeight;
    }

    public final float getMaxWidth() {
        return this.maxWidth;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, which
     * keeps equals consistent with Float.hashCode in hashCode below.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof Browser2DetailTitleSlot)) {
                return false;
            } else {
                Browser2DetailTitleSlot rect2Slot = (Browser2DetailTitleSlot) other;
                if (Float.compare(this.maxWidth, rect2Slot.maxWidth) != 0) {
                    return false;
                } else {
                    return Float.compare(this.maxHeight, rect2Slot.maxHeight) == 0;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Width is multiplied by 31 before height is added, so swapping the two values usually
        // changes the hash.
        int result = 31 * Float.hashCode(this.maxWidth);
        return result + Float.hashCode(this.maxHeight);
    }

    @Override
    public final String toString() {
        return "Browser2DetailTitleSlot(maxWidth=" + this.maxWidth + ", maxHeight=" + this.maxHeight + ")";
    }
}
