/*
 * Static defaults: an initial index of zero and a long computed once by Color2.withAlpha at 0.18.
 */
package unnamed;

public abstract class AnimationDefaults {
    public static final int initialIndex = 0;
    public static final long duration = Color2.withAlpha(0.18f, Color2.baseColor);

    static {
        Color2.withAlpha(0.22f, Color2.baseColor);
    }
}
