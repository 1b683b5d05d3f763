/*
 * Static holder of eight values, each wrapped by ListUtils.lazyValue around its own factory
 * object; three of them have getters. Accent, surface and divider each get a separate
 * ColorFactory(0), so they are distinct objects built from the same argument.
 */
package unnamed;

public abstract class LazyDefaults {
    public static final xz7 defaultBackground = ListUtils.lazyValue(new SpringParams(29));
    public static final xz7 defaultAccent = ListUtils.lazyValue(new ColorFactory(0));
    public static final xz7 defaultSurface = ListUtils.lazyValue(new ColorFactory(0));
    public static final xz7 defaultText = ListUtils.lazyValue(new ColorFactory(1));
    public static final xz7 defaultBorder = ListUtils.lazyValue(new ColorFactory(2));
    public static final xz7 defaultShadow = ListUtils.lazyValue(new ColorFactory(3));
    public static final xz7 defaultHighlight = ListUtils.lazyValue(new ColorFactory(4));
    public static final xz7 defaultDivider = ListUtils.lazyValue(new ColorFactory(0));

    public static final xz7 getDivider() {
        return defaultDivider;
    }

    public static final xz7 getAccent() {
        return defaultAccent;
    }

    public static final xz7 getShadow() {
        return defaultShadow;
    }
}
