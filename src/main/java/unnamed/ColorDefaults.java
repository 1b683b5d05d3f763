/*
 * Builds two shared defaults at class load: a provider over a DefaultFactory, and a colour paired
 * with its 0.4-alpha copy.
 */
package unnamed;

public abstract class ColorDefaults {
    public static final LocalProvider PROVIDER;
    public static final ColorPair ACCENT_COLORS;

    static {
        DefaultFactory factory = new DefaultFactory(2);
        PROVIDER = new LocalProvider(factory);
        long color = ColorFactory.fromArgb(4282550004L);
        ACCENT_COLORS = new ColorPair(color, ColorOps.withAlpha(0.4F, color));
    }
}
