/*
 * Describes a labelled text-input item by value: an id, a label, an icon, an Action supplying the
 * current value, a placeholder, and callbacks for value changes and completion. The id is also
 * handed to the KeyedItem superclass. equals, hashCode and toString all cover the seven fields. So
 * two inputs built from equal parts compare equal, but this relies on the Action and Callback
 * objects' own equality.
 */
package unnamed;

public final class TitleInput extends KeyedItem {
    public final String itemId;
    public final String label;
    public final ConfigSpec2 icon;
    public final Action value;
    public final Callback onValueChange;
    public final String placeholder;
    public final Callback onDone;

    public TitleInput(String itemId, String label, ConfigSpec2 icon, Action value, Callback onValueChange, String placeholder, Callback onDone) {
        super(itemId);
        // Fails fast with a NullPointerException on a null label.
        label.getClass();
        this.itemId = itemId;
        this.label = label;
        this.icon = icon;
        this.value = value;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.onDone = onDone;
    }

    public final ConfigSpec2 getIcon() {
        return this.icon;
    }

    public final String getPlaceholder() {
        return this.placeholder;
    }

    public final Action getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleInput)) {
            return false;
        }
        TitleInput titleInput = (TitleInput) obj;
        // The label goes through Equality.areEqual, while every other field is compared by calling
        // its own equals method.
        return this.itemId.equals(titleInput.itemId) && Equality.areEqual(this.label, titleInput.label) && this.icon.equals(titleInput.icon) && this.value.equals(titleInput.value) && this.onValueChange.equals(titleInput.onValueChange) && this.placeholder.equals(titleInput.placeholder) && this.onDone.equals(titleInput.onDone);
    }

    @Override
    public final int hashCode() {
        // Folds the fields into the hash in the order id, label, icon, value, onValueChange,
        // placeholder, onDone, multiplying by 31 at each step. It then adds
        // Boolean.hashCode(true), a constant 1231, for the fixed flag that toString prints as
        // allowExtractUi=true.
        return Boolean.hashCode(true) + CommonUtils.hashCombineCallback(HashCombiner.combineString(CommonUtils.hashCombineCallback(ComposeUtil.combineHash(this.value, (this.icon.hashCode() + HashCombiner.combineString(this.itemId.hashCode() * 31, 31, this.label)) * 31, 31), this.onValueChange, 31), 31, this.placeholder), this.onDone, 31);
    }

    @Override
    public final String toString() {
        StringBuilder p = HashCombiner.builderOf("TitleInput(itemId=", this.itemId, ", label=", this.label, ", icon=");
        p.append(this.icon);
        p.append(", value=");
        p.append(this.value);
        p.append(", onValueChange=");
        p.append(this.onValueChange);
        p.append(", placeholder=");
        p.append(this.placeholder);
        p.append(", onDone=");
        p.append(this.onDone);
        // allowExtractUi has no backing field; it is printed as the constant true for every
        // instance.
        p.append(", allowExtractUi=true)");
        return p.toString();
    }
}
