/*
 * Immutable toggle entry for item lists, whose id is also handed to KeyedItem as its key. equals,
 * hashCode and toString all cover the same eight fields, including the isChecked and onToggle
 * actions.
 */
package unnamed;

public final class ToggleMenuItem extends KeyedItem {
    public final Action isChecked;
    public final String itemId;
    public final String label;
    public final ColorProvider icon;
    public final String description;
    public final boolean enabled;
    public final Action onToggle;
    public final boolean dismissOnClick;

    public ToggleMenuItem(String str, String str2, ColorProvider colorProvider, String str3, boolean z, Action action, Action action2, boolean z2) {
        // The same string serves as the KeyedItem key and as itemId.
        super(str);
        this.itemId = str;
        this.label = str2;
        this.icon = colorProvider;
        this.description = str3;
        this.enabled = z;
        this.isChecked = action;
        this.onToggle = action2;
        this.dismissOnClick = z2;
    }

    /** Bit 0x10 of {@code i} means {@code enabled} was not given and defaults to true. */
    public ToggleMenuItem(String str, String str2, ColorProvider colorProvider, String str3, boolean z, Action action, Action action2, int i) {
        // Only bit 16 is read and the other bits are ignored. This path always passes false for
        // dismissOnClick; for example, i = 16 with z = false still yields an enabled item.
        this(str, str2, colorProvider, str3, (i & 16) != 0 ? true : z, action, action2, false);
    }

    public final String getDescription() {
        return this.description;
    }

    public final ColorProvider getIcon() {
        return this.icon;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Returns the isChecked action itself, not a boolean.
     */
    public final Action getChecked() {
        return this.isChecked;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToggleMenuItem)) {
            return false;
        }
        ToggleMenuItem toggleMenuItem = (ToggleMenuItem) other;
        return ye4.p(this.itemId, toggleMenuItem.itemId) && ye4.p(this.label, toggleMenuItem.label) && ye4.p(this.icon, toggleMenuItem.icon) && ye4.p(this.description, toggleMenuItem.description) && this.enabled == toggleMenuItem.enabled && ye4.p(this.isChecked, toggleMenuItem.isChecked) && ye4.p(this.onToggle, toggleMenuItem.onToggle) && this.dismissOnClick == toggleMenuItem.dismissOnClick;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // itemId must be non-null because its hash is taken directly. A null icon or description
        // contributes 0, and every step multiplies by 31.
        int iCombineString = HashCombiner.combineString(this.itemId.hashCode() * 31, 31, this.label);
        ColorProvider colorProvider = this.icon;
        int iHashCode = (iCombineString + (colorProvider == null ? 0 : colorProvider.hashCode())) * 31;
        String str = this.description;
        int iCombineBoolean = HashCombiner.combineBoolean((iHashCode + (str != null ? str.hashCode() : 0)) * 31, 31, this.enabled);
        // isChecked is folded in before onToggle, and dismissOnClick's hash is added last without
        // a multiplier.
        return Boolean.hashCode(this.dismissOnClick) + ComposeUtil.combine(this.onToggle, ComposeUtil.combine(this.isChecked, iCombineBoolean, 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text starts with "Toggle(" rather than the class name.
        StringBuilder sbBegin = HashCombiner.begin("Toggle(itemId=", this.itemId, ", label=", this.label, ", icon=");
        sbBegin.append(this.icon);
        sbBegin.append(", description=");
        sbBegin.append(this.description);
        sbBegin.append(", enabled=");
        sbBegin.append(this.enabled);
        sbBegin.append(", isChecked=");
        sbBegin.append(this.isChecked);
        sbBegin.append(", onToggle=");
        sbBegin.append(this.onToggle);
        sbBegin.append(", dismissOnClick=");
        sbBegin.append(this.dismissOnClick);
        sbBegin.append(")");
        return sbBegin.toString();
    }
}
