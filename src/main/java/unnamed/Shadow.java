/*
 * Immutable shadow description: a float blur radius plus a color and an offset, each packed into a
 * long. Default has zero blur and zero offset, with its color built by ColorUtils2.packColor from
 * a fixed constant. equals, hashCode and toString all use the color, offset and blur radius.
 */
package unnamed;

public final class Shadow {

    public static final Shadow Default = new Shadow();

    public final float blurRadius;
    public final long color;
    public final long offset;

    public Shadow() {
        this(0f, ColorUtils2.packColor(4278190080L), 0L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Shadow)) return false;
        Shadow shadow = (Shadow) obj;
        if (!ColorPalette.equalsColor(this.color, shadow.color)) return false;
        if (!LongPackedB.equalsPacked(this.offset, shadow.offset)) return false;
        // Uses a plain float comparison, so a NaN blur radius makes a shadow unequal to another
        // Shadow with identical fields.
        if (this.blurRadius != shadow.blurRadius) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hashSeed = ColorPalette.hashSeed;
        // The color's hash times 31 is combined with the offset through combineLong, and the blur
        // radius hash is added last.
        return Float.hashCode(this.blurRadius) + PackedValueHelpers.combineLong(this.offset, Long.hashCode(this.color) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Shadow(color=");
        PackedValueHelpers.appendColor(this.color, ", offset=", sb);
        return StringBuilderUtils.appendFloat(sb.append((Object) LongPackedB.formatPacked(this.offset)).append(", blurRadius="), this.blurRadius, ')');
    }

    public Shadow(float blurRadius, long color, long offset) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}
