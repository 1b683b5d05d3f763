/*
 * Immutable description of one home layout tile: a non-null romId, a column and row span, three
 * display toggles and an optional hero slot. withSpan derives a resized copy. equals, hashCode and
 * toString all cover the same seven fields, so a new field must be added to each of them.
 */
package unnamed;

public final class HomeLayoutTile {
    public final String romId;
    public final int spanColumns;
    public final int spanRows;
    public final boolean showIcon;
    public final boolean showTitle;
    public final boolean showGamesOnly;
    public final Integer heroSlot;

    public HomeLayoutTile(String romId, int spanColumns, int spanRows, boolean showIcon, boolean showTitle, boolean showGamesOnly, Integer heroSlot) {
        // Throws NullPointerException on a null romId; heroSlot is the only field that may be
        // null.
        romId.getClass();
        this.romId = romId;
        this.spanColumns = spanColumns;
        this.spanRows = spanRows;
        this.showIcon = showIcon;
        this.showTitle = showTitle;
        this.showGamesOnly = showGamesOnly;
        this.heroSlot = heroSlot;
    }

    /**
     * Copies every field except the spans. For example, a 1x1 tile passed with (2, 1) becomes two
     * columns by one row, with the same romId, toggles and hero slot.
     */
    public static HomeLayoutTile withSpan(HomeLayoutTile tile, int spanColumns, int spanRows) {
        String romId = tile.romId;
        boolean showIcon = tile.showIcon;
        boolean showTitle = tile.showTitle;
        boolean showGamesOnly = tile.showGamesOnly;
        Integer heroSlot = tile.heroSlot;
        romId.getClass();
        return new HomeLayoutTile(romId, spanColumns, spanRows, showIcon, showTitle, showGamesOnly, heroSlot);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeLayoutTile)) {
            return false;
        }
        HomeLayoutTile homeLayoutTile = (HomeLayoutTile) obj;
        // romId and the primitive fields are compared first; heroSlot is compared last with a
        // null-safe check.
        if (!Intrinsics.areEqual(this.romId, homeLayoutTile.romId) || this.spanColumns != homeLayoutTile.spanColumns || this.spanRows != homeLayoutTile.spanRows || this.showIcon != homeLayoutTile.showIcon || this.showTitle != homeLayoutTile.showTitle || this.showGamesOnly != homeLayoutTile.showGamesOnly) {
            return false;
        }
        return Intrinsics.areEqual(this.heroSlot, homeLayoutTile.heroSlot);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, starting from romId.hashCode() * 31 and passing
        // 31 to each helper; a null heroSlot adds 0.
        int hash = HashCombiner.addBooleanHash(HashCombiner.addBooleanHash(HashCombiner.addBooleanHash(StringUtils.addHash(this.spanRows, StringUtils.addHash(this.spanColumns, this.romId.hashCode() * 31, 31), 31), 31, this.showIcon), 31, this.showTitle), 31, this.showGamesOnly);
        Integer num = this.heroSlot;
        return hash + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        // The output starts with the label HomeLayoutTileWrite( and ends with heroSlot and a
        // closing parenthesis.
        StringBuilder builder = CommonUtils.buildStringWithInt(this.spanColumns, "HomeLayoutTileWrite(romId=", this.romId, ", spanColumns=", ", spanRows=");
        ComposeUtil.appendIntAndBoolean(this.spanRows, ", showIcon=", ", showTitle=", builder, this.showIcon);
        HashCombiner.appendBooleans(", showGamesOnly=", ", heroSlot=", builder, this.showTitle, this.showGamesOnly);
        builder.append(this.heroSlot);
        builder.append(")");
        return builder.toString();
    }
}
