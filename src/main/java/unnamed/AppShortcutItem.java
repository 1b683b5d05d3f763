/*
 * Immutable dashboard entry that wraps an AppItem shortcut with its grid span, icon and title
 * visibility, category and hero placement. The constructor reads the key and label from the
 * shortcut once, and getKey and getLabel return those stored copies. equals compares the shortcut
 * and every layout field but not the derived key and label. hashCode folds the same layout fields
 * onto the shortcut's app hash, and toString prints them after an "App(" prefix.
 */
package unnamed;

public final class AppShortcutItem implements DashboardEntry {
    public final AppItem shortcut;
    public final int spanColumns;
    public final int spanRows;
    public final boolean showIcon;
    public final boolean showTitle;
    public final String categoryId;
    public final float heroAnchorX;
    public final float heroAnchorY;
    public final Integer heroSlot;
    public final String key;
    public final String label;

    /**
     * The shortcut and its app must be non-null because both are dereferenced here. categoryId and
     * heroSlot may be null.
     */
    public AppShortcutItem(AppItem shortcut, int spanColumns, int spanRows, boolean showIcon, boolean showTitle, String categoryId, float heroAnchorX, float heroAnchorY, Integer heroSlot) {
        this.shortcut = shortcut;
        this.spanColumns = spanColumns;
        this.spanRows = spanRows;
        this.showIcon = showIcon;
        this.showTitle = showTitle;
        this.categoryId = categoryId;
        this.heroAnchorX = heroAnchorX;
        this.heroAnchorY = heroAnchorY;
        this.heroSlot = heroSlot;
        // Copied at construction, so later reads go through these fields and not through the
        // shortcut.
        this.key = shortcut.key;
        this.label = shortcut.app.label;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (!(o instanceof AppShortcutItem) || !this.shortcut.equals(((AppShortcutItem) o).shortcut)) {
            result = false;
        } else if (this.spanColumns != ((AppShortcutItem) o).spanColumns) {
            result = false;
        } else if (this.spanRows != ((AppShortcutItem) o).spanRows) {
            result = false;
        } else if (this.showIcon != ((AppShortcutItem) o).showIcon) {
            result = false;
        } else if (this.showTitle != ((AppShortcutItem) o).showTitle) {
            result = false;
        } else if (!ye4.p(this.categoryId, ((AppShortcutItem) o).categoryId)) {
            result = false;
        } else if (Float.compare(this.heroAnchorX, ((AppShortcutItem) o).heroAnchorX) != 0) {
            result = false;
        } else if (Float.compare(this.heroAnchorY, ((AppShortcutItem) o).heroAnchorY) != 0) {
            result = false;
        } else {
            result = ye4.p(this.heroSlot, ((AppShortcutItem) o).heroSlot);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The nested helpers, each given 31, fold the fields in declaration order: the shortcut's
        // app hash, spanColumns, spanRows, showIcon, showTitle, categoryId, heroAnchorX and
        // heroAnchorY. heroSlot is added last. A null categoryId or heroSlot adds 0.
        return ComposeUtil.hashFloat(
            this.heroAnchorY,
            ComposeUtil.hashFloat(
                this.heroAnchorX,
                (HashCombiner.hashBoolean(HashCombiner.hashBoolean(f33.a(this.spanRows, f33.a(this.spanColumns, this.shortcut.app.hashCode() * 31, 31), 31), 31, this.showIcon), 31, this.showTitle) + (this.categoryId == null ? 0 : this.categoryId.hashCode())) * 31,
                31
            ),
            31
        ) + (this.heroSlot == null ? 0 : this.heroSlot.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("App(shortcut=");
        sb.append(this.shortcut);
        sb.append(", spanColumns=");
        sb.append(this.spanColumns);
        sb.append(", spanRows=");
        ComposeUtil.appendIntThenBoolean(this.spanRows, ", showIcon=", ", showTitle=", sb, this.showIcon);
        f33.y(sb, this.showTitle, ", categoryId=", this.categoryId, ", heroAnchorX=");
        StringFormat.appendFloatPair(sb, this.heroAnchorX, ", heroAnchorY=", this.heroAnchorY, ", heroSlot=");
        sb.append(this.heroSlot);
        sb.append(")");
        return sb.toString();
    }
}
