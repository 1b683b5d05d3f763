/*
 * Holds four theme colors. Each is computed once, at class load, by ColorUtils2.fromLong from a
 * packed long literal.
 */
package unnamed;

public abstract class ColorPalette2 {
    public static final long primaryColor;
    public static final long secondaryColor;
    public static final long tertiaryColor;
    public static final long errorColor;

    static {
        primaryColor = ColorUtils2.fromLong(4283484392L);
        long j = 4284191462L;
        secondaryColor = ColorUtils2.fromLong(j);
        tertiaryColor = ColorUtils2.fromLong(4286738152L);
        errorColor = ColorUtils2.fromLong(4290345198L);
    }
}
