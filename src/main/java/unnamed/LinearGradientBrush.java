/*
 * Describes a linear gradient by its colors, optional stops and two offsets packed into longs, and
 * builds an Android LinearGradient from them for a given packed size. createShader resolves
 * infinite offset coordinates against that size, checks the colors against the stops, converts
 * each color to ARGB and always uses tile mode 0. equals, hashCode and toString cover the same
 * four fields plus that fixed tile mode.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class LinearGradientBrush extends ShaderBrushBase {
    public final List colors;
    public final List stops;
    /**
     * Each offset is packed as two floats: the x bits in the upper 32 bits and the y bits in the
     * lower 32.
     */
    public final long start;
    public final long end;

    public LinearGradientBrush(List list, ArrayList arrayList, long j, long j2) {
        this.colors = list;
        this.stops = arrayList;
        this.start = j;
        this.end = j2;
    }

    @Override
    public final Shader createShader(long size) {
        // Infinite coordinates are replaced by the matching size dimension
        long start = this.start;
        // The size uses the same packing, so its upper half is reused as raw x bits; e.g. start
        // (0, +∞) with size 200×100 gives startX = 0 and startY = 100.
        int startXBits = (int) (start >> 32);
        float startX = Float.intBitsToFloat(Float.intBitsToFloat(startXBits) == Float.POSITIVE_INFINITY ? (int) (size >> 32)
                : startXBits);
        int startYBits = (int) (start & 0xffffffffL);
        float startY = Float.intBitsToFloat(Float.intBitsToFloat(startYBits) == Float.POSITIVE_INFINITY
                ? (int) (size & 0xffffffffL) : startYBits);
        long end = this.end;
        int endXBits = (int) (end >> 32);
        float endX = Float.intBitsToFloat(Float.intBitsToFloat(endXBits) == Float.POSITIVE_INFINITY
                ? (int) (size >> 32) : endXBits);
        int endYBits = (int) (end & 0xffffffffL);
        float endY = Float.intBitsToFloat(Float.intBitsToFloat(endYBits) == Float.POSITIVE_INFINITY
                ? (int) (size & 0xffffffffL) : endYBits);
        long from = (long) Float.floatToRawIntBits(startX) << 32
                | Float.floatToRawIntBits(startY) & 0xffffffffL;
        long to = (long) Float.floatToRawIntBits(endX) << 32
                | Float.floatToRawIntBits(endY) & 0xffffffffL;
        List colors = this.colors;
        List stops = this.stops;
        GradientHelpers.validateColorStops(colors, stops);
        float x0 = Float.intBitsToFloat((int) (from >> 32));
        float y0 = Float.intBitsToFloat((int) (from & 0xffffffffL));
        float x1 = Float.intBitsToFloat((int) (to >> 32));
        float y1 = Float.intBitsToFloat((int) (to & 0xffffffffL));
        int count = colors.size();
        int[] argbColors = new int[count];
        for (int i = 0; i < count; i++) {
            argbColors[i] = ColorConversions.toArgb(((ColorValue) colors.get(i)).value);
        }
        float[] positions = GradientHelpers.makeStops(stops, colors);
        // Tile mode value 0 is fixed for every brush, and toString describes the same 0.
        Shader.TileMode tileMode = TileModes.toAndroidTileMode(0);
        return new LinearGradient(x0, y0, x1, y1, argbColors, positions, tileMode);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LinearGradientBrush) {
            LinearGradientBrush brush = (LinearGradientBrush) other;
            // Offsets are compared through Offsets.equalsOffset rather than ==, and colors and
            // stops through Intrinsics.areEqual, which also matches two null lists.
            if (Intrinsics.areEqual(this.colors, brush.colors) && Intrinsics.areEqual(this.stops, brush.stops)
                    && Offsets.equalsOffset(this.start, brush.start) && Offsets.equalsOffset(this.end, brush.end)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is a 31-multiplier chain: colors, then stops (null counts as 0), then start and
        // end folded in by CommonHelpers.hashLong, then the tile mode hash added.
        int hash = this.colors.hashCode() * 31;
        List stops = this.stops;
        int withStops = (hash + (stops != null ? stops.hashCode() : 0)) * 31;
        int withStart = CommonHelpers.hashLong(this.start, withStops, 31);
        int withEnd = CommonHelpers.hashLong(this.end, withStart, 31);
        return Integer.hashCode(0) + withEnd;
    }

    @Override
    public final String toString() {
        // Only finite offsets are printed
        long start = this.start;
        // Tests both halves for finiteness at once: masking keeps the exponent bits, XOR zeroes a
        // half whose exponent is all ones (infinite or NaN), and subtracting 4294967297 then
        // borrows into that half's top bit, so the result is 0 only when x and y are both finite.
        String startText = ((start & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L
                ? "start=" + Offsets.offsetToString(start) + ", " : "";
        long end = this.end;
        String endText = ((end & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L
                ? "end=" + Offsets.offsetToString(end) + ", " : "";
        return "LinearGradient(colors=" + this.colors + ", stops=" + this.stops + ", " + startText + endText + "tileMode="
                + TileModeNames.describe(0) + ")";
    }
}
