/*
 * Holds one shared ArrowPaint built once from five short keys.
 */
package unnamed;

public abstract class HeaderKeys {
   public static final ArrowPaint keys = ArrowPaint.of("nm", "c", "o", "tr", "hd");
}
