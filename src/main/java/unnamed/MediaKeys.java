/*
 * Holds one shared ArrowPaint built from the three strings "nm", "r" and "hd".
 */
package unnamed;

public abstract class MediaKeys {
    public static final ArrowPaint keys = ArrowPaint.of("nm", "r", "hd");
}
