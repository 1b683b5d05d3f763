/*
 * Immutable value describing one media-grid context menu entry: an id, a label, an optional
 * selection, two display flags, and click and delete actions. equals and hashCode cover every
 * stored field. toString and hashCode also include an enabled flag as a constant true, which no
 * field stores.
 */
package unnamed;

public final class MediaGridContextMenuEntry {
    public final String entryId;
    public final String label;
    public final ThemeMediaSelection selection;
    public final boolean fitContent;
    public final boolean overlayDetails;
    public final Action onClick;
    public final Action onDelete;

    /**
     * flags is a bit set of options to turn off. Bit 0x10 clears fitContent and bit 0x20 clears
     * overlayDetails, so flags 0 keeps both true and 0x30 makes both false. Other bits have no
     * effect.
     */
    public MediaGridContextMenuEntry(String entryId, String label, ThemeMediaSelection selection, Action onClick, Action onDelete, int flags) {
        boolean fitContent = (flags & 0x10) == 0;
        boolean overlayDetails = (flags & 0x20) == 0;
        this.entryId = entryId;
        this.label = label;
        this.selection = selection;
        this.fitContent = fitContent;
        this.overlayDetails = overlayDetails;
        this.onClick = onClick;
        this.onDelete = onDelete;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaGridContextMenuEntry)) {
            return false;
        }
        MediaGridContextMenuEntry other = (MediaGridContextMenuEntry) o;
        // entryId, label and onClick are compared with equals, so they are expected to be
        // non-null; selection and onDelete may be null on either side.
        if (!this.entryId.equals(other.entryId) || !this.label.equals(other.label) || !Equality.areEqual(this.selection, other.selection) || this.fitContent != other.fitContent) {
            return false;
        }
        if (this.overlayDetails != other.overlayDetails) {
            return false;
        }
        return this.onClick.equals(other.onClick) && Equality.areEqual(this.onDelete, other.onDelete);
    }

    @Override
    public final int hashCode() {
        int hash = HashCombiner.mixString(this.entryId.hashCode() * 31, 31, this.label);
        ThemeMediaSelection themeMediaSelection = this.selection;
        // A constant true is mixed in where toString prints enabled. Every entry gets the same
        // contribution, so equal entries still hash equally.
        int result = HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean((hash + (themeMediaSelection == null ? 0 : themeMediaSelection.hashCode())) * 31, 31, true), 31, this.fitContent), 31, this.overlayDetails);
        int combined = ObjectHash.mix(this.onClick, result, 31);
        Action action = this.onDelete;
        // A null onDelete contributes 0.
        return combined + (action != null ? action.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ContextMenuMediaGridEntry(entryId=");
        stringBuilder.append(this.entryId);
        stringBuilder.append(", label=");
        stringBuilder.append(this.label);
        stringBuilder.append(", selection=");
        stringBuilder.append(this.selection);
        stringBuilder.append(", enabled=");
        stringBuilder.append(true);
        stringBuilder.append(", fitContent=");
        stringBuilder.append(this.fitContent);
        stringBuilder.append(", overlayDetails=");
        stringBuilder.append(this.overlayDetails);
        stringBuilder.append(", onClick=");
        stringBuilder.append(this.onClick);
        stringBuilder.append(", onDelete=");
        // appendTail adds onDelete and the closing parenthesis.
        return BuilderUtils.appendTail(stringBuilder, this.onDelete, ")");
    }
}
