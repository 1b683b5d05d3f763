/*
 * Provides a default mode of 0 through a static constant.
 */
package unnamed;

public abstract class ModeDefaults {
    public static final int defaultMode;

    static {
        defaultMode = 0;
        new ModeHolder(0);
    }
}
