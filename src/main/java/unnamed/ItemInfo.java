/*
 * Immutable item with an id, a required label, an optional icon, a callback value and a value
 * colour, compared, hashed and printed by all five fields.
 */
package unnamed;

public final class ItemInfo extends BaseItem {
    public final String itemId;
    public final String label;
    public final ColorProvider icon;
    public final ActionCallback value;
    public final ks2 valueColor;

    /**
     * itemId is also handed to the superclass. Only label is null-checked, yet hashCode calls
     * itemId.hashCode() and valueColor.hashCode() directly, so both must be non-null.
     */
    public ItemInfo(String itemId, String label, ColorProvider icon, ActionCallback value, ks2 valueColor) {
        super(itemId);
        label.getClass();
        this.itemId = itemId;
        this.label = label;
        this.icon = icon;
        this.value = value;
        this.valueColor = valueColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemInfo)) {
            return false;
        }
        ItemInfo itemInfo = (ItemInfo) obj;
        return Equality.areEqual(this.itemId, itemInfo.itemId) && Equality.areEqual(this.label, itemInfo.label) && Equality.areEqual(this.icon, itemInfo.icon) && Equality.areEqual(this.value, itemInfo.value) && Equality.areEqual(this.valueColor, itemInfo.valueColor);
    }

    @Override
    public final int hashCode() {
        int hash = DataClassHashing.addString(this.itemId.hashCode() * 31, 31, this.label);
        ColorProvider colorProvider = this.icon;
        // A null icon adds 0, and valueColor is added last without a further * 31.
        return this.valueColor.hashCode() + HashCombine.addAction(this.value, (hash + (colorProvider == null ? 0 : colorProvider.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        // Prints under the prefix Info( rather than the full class name.
        StringBuilder sb = new StringBuilder("Info(itemId=");
        sb.append(this.itemId);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", valueColor=");
        sb.append(this.valueColor);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Shorter form with a reordered argument list, which takes valueColor from
     * ValueColorDefaults.none.
     */
    public ItemInfo(ActionCallback value, ColorProvider icon, String itemId, String label) {
        this(itemId, label, icon, value, ValueColorDefaults.none);
    }
}
