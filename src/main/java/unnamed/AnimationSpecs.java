/*
 * Defines three shared timing specs, all with 0 as the second argument: quick is 120 with linear
 * easing, medium is 150 and short is 120, both with cubic easing (0.4, 0, 0.6, 1).
 */
package unnamed;

public abstract class AnimationSpecs {
    public static final CacheKey quickSpec;
    public static final CacheKey shortSpec;
    public static final CacheKey mediumSpec;

    static {
        CubicEasing easeInOut = new CubicEasing(0.4f, 0f, 0.6f, 1f);
        quickSpec = new CacheKey(120, 0, LinearCurve.INSTANCE);
        mediumSpec = new CacheKey(150, 0, easeInOut);
        shortSpec = new CacheKey(120, 0, easeInOut);
    }
}
