package unnamed;

import android.graphics.Path;

/**
 * A [Shape] made of a rounded rectangle whose top edge starts 9 units down, with a peak that
 * rises to the top of the bounds.
 *
 * The peak's horizontal center is the shape's width scaled by [amplitudeRatio], kept at least
 * 24 units away from either side.
 *
 * @param amplitudeRatio The fraction of the shape's width used to place the peak's center.
 */
public final class PeakShape implements Shape {
    public final float amplitudeRatio;

    public PeakShape(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
    }

    @Override
    public final ScreenUtils createOutline(
            long size,
            ViewConfiguration2 layoutDirection,
            TextStyleParam density) {
        layoutDirection.getClass();
        density.getClass();
        // The width is the float stored in the high 32 bits of size; the low 32 bits hold the
        // height.
        float wFloat = Float.intBitsToFloat((int)(size >> 32));
        // The peak center stays between 24 and width minus 24; for a width of 200 and a ratio of
        // 0.5 it is 100, and for a ratio of 0.05 it is held at 24.
        float peakXFloat = MathUtil.clamp(wFloat * this.amplitudeRatio, 24.0f, wFloat - 24.0f);
        PathBuilder path = PathFactory.create();
        // Both corner radii are 26, packed as two float bit patterns into one long.
        long radiusPacked = (long) Float.floatToRawIntBits(26.0f) << 32
                | 0xffffffffL & Float.floatToRawIntBits(26.0f);

        RoundRect rect =
                RoundRect.of(
                        0.0f,
                        9.0f,
                        wFloat,
                        Float.intBitsToFloat((int)(size & 0xffffffffL)),
                        radiusPacked);
        PathBuilder.addRoundRect(path, rect);
        Path androidPath = path.path;
        // The peak spans 16 units on each side of its center, rising from y 9 at the rectangle's
        // top edge to y 0 at the center.
        androidPath.moveTo(peakXFloat - 16.0f, 9.0f);
        androidPath.cubicTo(
                peakXFloat - 8.0f,
                9.0f,
                peakXFloat - 6.0f,
                2.0f,
                peakXFloat,
                0.0f);
        androidPath.cubicTo(
                peakXFloat + 6.0f,
                2.0f,
                peakXFloat + 8.0f,
                9.0f,
                peakXFloat + 16.0f,
                9.0f);
        path.finish();
        DelegatingStateSource outline = new DelegatingStateSource(path);

        return outline;
    }
}
