/*
 * Lookup table giving switch case numbers 1 and 2 for FlowMode ordinals 0 and 1, sized to all
 * constants.
 */
package unnamed;

public abstract class FlowModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$FlowMode;

    static {
        int[] ordinals = new int[FlowMode.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FlowMode = ordinals;
    }
}
