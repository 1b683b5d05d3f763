/*
 * Callback that tests an object against a captured RomTile's value and returns a boxed Boolean.
 * Variant 0 expects a RomTile and compares its value; any other variant expects the String itself.
 * An argument of the wrong type fails with ClassCastException.
 */
package unnamed;

public final class FieldMatcher implements UnitCallback {
    public final int variant;
    public final RomTile tile;

    public FieldMatcher(RomTile romTile, int variant) {
        this.variant = variant;
        this.tile = romTile;
    }

    @Override
    public final Object invoke(Object obj) {
        return test(obj);
    }

    public final Object test(Object obj) {
        int variant = this.variant;
        RomTile tile = this.tile;
        boolean matches;
        switch (variant) {
            case 0:
                matches = ObjectEquality.areEqual(((RomTile) obj).value, tile.value);
                break;
            default:
                matches = ObjectEquality.areEqual((String) obj, tile.value);
                break;
        }
        return matches;
    }
}
