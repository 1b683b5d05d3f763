/*
 * Builds, once at class load, a table from EdgeType ordinals to small case numbers for switches,
 * with each store wrapped to ignore NoSuchFieldError.
 */
package unnamed;

public abstract class EnumOrdinalMap {
    /**
     * Ordinal 2 maps to 1, 3 to 2, 0 to 3 and 1 to 4; slots for any further constants stay 0.
     */
    public static final int[] $SwitchMap$unnamed$EdgeType;

    static {
        int[] edgeMap = new int[EdgeType.values().length];
        try {
            edgeMap[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            edgeMap[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            edgeMap[0] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            edgeMap[1] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$EdgeType = edgeMap;
        // The direction table is built but not kept.
        int[] directionMap = new int[ArrowDirection.values().length];
        try {
            // This table uses ordinal() lookups, so Left to Down get 1 to 4 wherever those
            // constants sit.
            directionMap[ArrowDirection.Left.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            directionMap[ArrowDirection.Right.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            directionMap[ArrowDirection.Up.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            directionMap[ArrowDirection.Down.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
