/*
 * Immutable settings row with an id, a label, an optional description, icon and preview, and
 * callbacks for checked state, toggling, enabled state and description color. The full constructor
 * null-checks label, enabled and descriptionColor. The masked constructor fills in defaults and
 * always leaves previewImageModel null. equals and hashCode cover all nine fields in the same
 * order, and null optional fields hash as zero.
 */
package unnamed;

public final class Toggle extends BaseItem {
    public final String itemId;
    public final String label;
    public final String description;
    public final ConfigSpec2 icon;
    public final Object previewImageModel;
    public final Action isChecked;
    public final Action onToggle;
    public final Action enabled;
    public final Invokable descriptionColor;

    // Bits in mask select default values for the omitted arguments
    public Toggle(String itemId, String label, String description, ConfigSpec2 icon, Action isChecked, Action onToggle, Action enabled, Invokable descriptionColor, int mask) {
        // Example: mask 132 sets bits 4 and 128, so description becomes null and enabled becomes
        // ChoiceFormatter(23), while descriptionColor is kept. Other bits are ignored.
        this(itemId, label, (mask & 4) != 0 ? null : description, icon, (Object)null, isChecked, onToggle, (mask & 128) != 0 ? new ChoiceFormatter(23) : enabled, (mask & 256) != 0 ? Defaults.EMPTY_CONTENT : descriptionColor);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Toggle)) {
            return false;
        } else {
            Toggle toggle = (Toggle)other;
            if (!ye4.p(this.itemId, toggle.itemId)) {
                return false;
            } else if (!ye4.p(this.label, toggle.label)) {
                return false;
            } else if (!ye4.p(this.description, toggle.description)) {
                return false;
            } else if (!ye4.p(this.icon, toggle.icon)) {
                return false;
            } else if (!ye4.p(this.previewImageModel, toggle.previewImageModel)) {
                return false;
            } else if (!ye4.p(this.isChecked, toggle.isChecked)) {
                return false;
            } else if (!ye4.p(this.onToggle, toggle.onToggle)) {
                return false;
            } else if (!ye4.p(this.enabled, toggle.enabled)) {
                return false;
            } else {
                return ye4.p(this.descriptionColor, toggle.descriptionColor);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.itemId.hashCode();
        byte prime = 31;
        // Each step multiplies the running value by 31 before the next field is added.
        result = HashCombiner.combineString(result * 31, 31, this.label);
        String description = this.description;
        int previewHash = 0;
        int fieldHash;
        // description, icon and previewImageModel may be null, and then each adds 0.
        if (description == null) {
            fieldHash = 0;
        } else {
            fieldHash = description.hashCode();
        }

        result = (result + fieldHash) * 31;
        ConfigSpec2 icon = this.icon;
        if (icon == null) {
            fieldHash = 0;
        } else {
            fieldHash = icon.hashCode();
        }

        result = (result + fieldHash) * 31;
        Object preview = this.previewImageModel;
        if (preview != null) {
            previewHash = preview.hashCode();
        }

        result = ComposeUtil.combineHash(this.isChecked, (result + previewHash) * 31, 31);
        result = ComposeUtil.combineHash(this.onToggle, result, prime);
        // descriptionColor's hash is added last with no further multiply. It needs no null guard,
        // since the constructor rejects a null descriptionColor.
        return this.descriptionColor.hashCode() + ComposeUtil.combineHash(this.enabled, result, prime);
    }

    @Override
    public String toString() {
        // The opening labels, with itemId and label, go to HashCombiner.buildPairedString, and the
        // appends below continue on the builder it returns.
        StringBuilder sb = HashCombiner.buildPairedString("Toggle(itemId=", this.itemId, ", label=", this.label, ", description=");
        sb.append(this.description);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", previewImageModel=");
        sb.append(this.previewImageModel);
        sb.append(", isChecked=");
        sb.append(this.isChecked);
        sb.append(", onToggle=");
        // appendTwoCallbacks receives onToggle, enabled and the labels that follow the onToggle
        // label.
        CommonUtils.appendTwoCallbacks(this.onToggle, this.enabled, ", enabled=", ", descriptionColor=", sb);
        return sb.append(this.descriptionColor).append(")").toString();
    }

    public Toggle(String itemId, String label, String description, ConfigSpec2 icon, Object previewImageModel, Action isChecked, Action onToggle, Action enabled, Invokable descriptionColor) {
        // itemId is passed to BaseItem as well as being stored here.
        super(itemId);
        // These three throw NullPointerException when null; the other reference arguments are not
        // checked.
        label.getClass();
        enabled.getClass();
        descriptionColor.getClass();
        this.itemId = itemId;
        this.label = label;
        this.description = description;
        this.icon = icon;
        this.previewImageModel = previewImageModel;
        this.isChecked = isChecked;
        this.onToggle = onToggle;
        this.enabled = enabled;
        this.descriptionColor = descriptionColor;
    }
}
