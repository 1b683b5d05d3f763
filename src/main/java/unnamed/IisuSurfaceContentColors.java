/*
 * Holds three packed color longs (primary, secondary, accent) for content drawn on a surface.
 * Equality compares each slot through ColorPalette.sameColor, and toString prints each slot
 * through ColorPalette.format.
 */
package unnamed;

public final class IisuSurfaceContentColors {
    public final long accent;
    public final long primary;
    public final long secondary;

    public IisuSurfaceContentColors(long primary, long secondary, long accent) {
        this.primary = primary;
        this.secondary = secondary;
        this.accent = accent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IisuSurfaceContentColors)) {
            return false;
        }
        IisuSurfaceContentColors iisuSurfaceContentColors = (IisuSurfaceContentColors) obj;
        if (!ColorPalette.sameColor(this.primary, iisuSurfaceContentColors.primary)) {
            return false;
        }
        if (!ColorPalette.sameColor(this.secondary, iisuSurfaceContentColors.secondary)) {
            return false;
        }
        if (!ColorPalette.sameColor(this.accent, iisuSurfaceContentColors.accent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = ColorPalette.seed;
        // Combines primary, then secondary through mixLong with multiplier 31, then adds accent's
        // hash, so the order of the slots shapes the result.
        return Long.hashCode(this.accent) + HashHelpers.mixLong(this.secondary, Long.hashCode(this.primary) * 31, 31);
    }

    @Override
    public final String toString() {
        // Builds the text in pieces: beginToString joins the first five parts, then concat3
        // appends the formatted accent and the closing parenthesis.
        return CommonUtils.concat3(HashCombiner.beginToString("IisuSurfaceContentColors(primary=", ColorPalette.format(this.primary), ", secondary=", ColorPalette.format(this.secondary), ", accent="), ColorPalette.format(this.accent), ")");
    }
}
