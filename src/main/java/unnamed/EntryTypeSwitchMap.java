/*
 * Maps EntryType ordinals to case labels 1–3 for switch statements; slots past index 2 stay 0 and
 * match no case.
 */
package unnamed;

public abstract class EntryTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$EntryType;

    static {
        int[] is = new int[EntryType.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$EntryType = is;
    }
}
