/*
 * Holds four corner-size measurers, one per shape corner, plus a shared zero-size measurer for
 * corners without rounding.
 */
package unnamed;

public final class CornerSizes {
    public static final FixedRectFMeasurer ZeroCornerSize = new FixedRectFMeasurer(0.0f);
    public final RectFMeasurer bottomEnd;
    public final RectFMeasurer bottomStart;
    public final RectFMeasurer topEnd;
    public final RectFMeasurer topStart;

    /**
     * Argument order differs from field order: bottomStart is the second argument and topEnd the
     * third.
     */
    public CornerSizes(RectFMeasurer topStart, RectFMeasurer bottomStart, RectFMeasurer topEnd, RectFMeasurer bottomEnd) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }
}
