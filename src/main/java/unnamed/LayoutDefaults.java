/*
 * Exposes the constant ENDS, set to zero when the class loads.
 */
package unnamed;

public abstract class LayoutDefaults {
    public static final int ENDS;

    static {
        ENDS = 0;
        ColorFactory.fromArgb(4284900966L);
        Paddings.create(0.0F, 0.0F, 3);
    }
}
