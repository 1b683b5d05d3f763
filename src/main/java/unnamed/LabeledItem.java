/*
 * An item carrying an id, a label and an Action, with value-based equality and hashing over those
 * three fields.
 */
package unnamed;

public final class LabeledItem extends KeyedItem {
    public final String itemId;
    public final String label;
    public final Action value;

    public LabeledItem(String itemId, String label, Action value) {
        // The same id is handed to KeyedItem and also kept in this class.
        super(itemId);
        this.itemId = itemId;
        this.label = label;
        this.value = value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Action getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LabeledItem) {
                LabeledItem labeledItem = (LabeledItem) other;
                // itemId is compared with equals, so it must not be null; label and value go
                // through CommonUtils.areEqual.
                if (!this.itemId.equals(labeledItem.itemId) || !CommonUtils.areEqual(this.label, labeledItem.label) || !CommonUtils.areEqual(this.value, labeledItem.value)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the hashes of itemId, label and value using the factor 31, covering the same
        // fields that equals compares.
        int combined = HashCombiner.combineString(this.itemId.hashCode() * 31, 31, this.label);
        return this.value.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return TextJoiner.join(HashCombiner.concat("Info(itemId=", this.itemId, ", label=", this.label, ", value="), this.value, ")");
    }
}
