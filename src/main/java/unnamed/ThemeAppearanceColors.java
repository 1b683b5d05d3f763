/*
 * Holds an optional glass tint and an optional focus-indicator gradient, and refuses any color
 * that is not fully opaque at construction. Equality, hashing and text cover both fields.
 */
package unnamed;

public final class ThemeAppearanceColors {
    public final Integer glassTintColorArgb;
    public final ThemeCounterValue focusIndicatorGradient;

    public ThemeAppearanceColors(Integer glassTintColorArgb, ThemeCounterValue themeCounterValue) {
        this.glassTintColorArgb = glassTintColorArgb;
        this.focusIndicatorGradient = themeCounterValue;
        // The top byte of an ARGB int is its alpha: 0xFF336699 gives 255 and passes, while
        // 0x80336699 gives 128 and is rejected. A null tint skips the check.
        if (glassTintColorArgb != null && (glassTintColorArgb.intValue() >>> 24) != 255) {
            Failures.illegalArgument("Glass tint must be an opaque ARGB color");
            throw null;
        }
        if (themeCounterValue != null) {
            // Both gradient ends must have alpha 255; a null gradient is allowed.
            if (themeCounterValue.start >>> 24 != 255 || themeCounterValue.end >>> 24 != 255) {
                Failures.illegalArgument("Focus indicator colors must be opaque ARGB colors");
                throw null;
            }
            return;
        }
    }

    public final Integer getGlassTintColorArgb() {
        return this.glassTintColorArgb;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeAppearanceColors)) {
            return false;
        }
        ThemeAppearanceColors themeAppearanceColors = (ThemeAppearanceColors) other;
        return Equality.areEqual(this.glassTintColorArgb, themeAppearanceColors.glassTintColorArgb) && Equality.areEqual(this.focusIndicatorGradient, themeAppearanceColors.focusIndicatorGradient);
    }

    public int hashCode() {
        Integer num = this.glassTintColorArgb;
        // A null field contributes 0 to the hash.
        int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
        ThemeCounterValue themeCounterValue = this.focusIndicatorGradient;
        return iHashCode + (themeCounterValue != null ? themeCounterValue.hashCode() : 0);
    }

    public String toString() {
        return "ThemeAppearanceColors(glassTintColorArgb=" + this.glassTintColorArgb + ", focusIndicatorGradient=" + this.focusIndicatorGradient + ')';
    }
}
