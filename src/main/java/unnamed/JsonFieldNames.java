/*
 * Holds one shared ArrowPaint, built once at class load from four short key strings.
 */
package unnamed;

public abstract class JsonFieldNames {
    public static final ArrowPaint fieldOptions = ArrowPaint.of("nm", "ind", "ks", "hd");
}
