/*
 * Builds static lookup tables from enum ordinals to case numbers. MappedState ordinals 1, 2 and 0
 * map to 1, 2 and 3, so a lookup for ordinal 0 yields 3. MappedOption ordinals 0 to 7 map to 1 to
 * 8.
 */
package unnamed;

public abstract class SwitchMapHolder4 {
    public static final int[] $SwitchMap$unnamed$MappedState;

    static {
        // Array slots that are not assigned keep the default 0.
        int[] stateMap = new int[MappedState.values().length];
        // Each assignment has its own try, so a NoSuchFieldError at one leaves the others in
        // place.
        try {
            stateMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MappedState = stateMap;
        int[] optionMap = new int[MappedOption.values().length];
        try {
            optionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[7] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
