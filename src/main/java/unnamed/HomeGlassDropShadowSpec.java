/*
 * Stores a drop shadow's packed offset and color, giving it value equality, hashing and a readable
 * form that also reports the fixed radius and spread.
 */
package unnamed;

// Radius and spread are fixed at 5 and 0.5; only offset and color vary.
public final class HomeGlassDropShadowSpec {
    public final long offset;
    public final long color;

    public HomeGlassDropShadowSpec(long offset, long color) {
        this.offset = offset;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeGlassDropShadowSpec)) {
            return false;
        }
        HomeGlassDropShadowSpec homeGlassDropShadowSpec = (HomeGlassDropShadowSpec) other;
        // The radius and spread checks compare each constant with itself, so equality turns only
        // on offset and color.
        return Dp.areEqual(5.0F, 5.0F) && Dp.areEqual(0.5F, 0.5F) && this.offset == homeGlassDropShadowSpec.offset && ColorPalette.areEqual(this.color, homeGlassDropShadowSpec.color);
    }

    @Override
    public final int hashCode() {
        // The constant sizes seed the hash identically for every instance, so only offset and
        // color make hashes differ.
        int sizeHash = ComposeUtil.mixFloat(0.5F, Float.hashCode(5.0F) * 31, 31);
        int offsetHash = StringFormat.mixLong(this.offset, sizeHash, 31);
        int stable = ColorPalette.stable;
        return Long.hashCode(this.color) + offsetHash;
    }

    @Override
    public final String toString() {
        String radius = Dp.format(5.0F);
        String spread = Dp.format(0.5F);
        String offsetText = LongPacked.format(this.offset);
        String colorText = ColorPalette.format(this.color);
        // Offset and color are rendered through their own formatters rather than as raw longs.
        return StringUtils.finish(HashCombiner.startBuilder("HomeGlassDropShadowSpec(radius=", radius, ", spread=", spread, ", offset="), offsetText, ", color=", colorText, ")");
    }
}
