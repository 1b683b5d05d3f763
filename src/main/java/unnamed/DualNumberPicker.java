/*
 * Immutable description of an item with a label, two value callbacks, two integer ranges, and
 * three two-argument functions for enabling cells, checking whether confirmation is allowed, and
 * confirming. itemId goes both to the ParseResult superclass and to its own field. equals,
 * hashCode and toString cover all nine fields.
 */
package unnamed;

public final class DualNumberPicker extends ParseResult {
    public final String itemId;
    public final String label;
    public final ActionCallback firstValue;
    public final ActionCallback secondValue;
    public final IntRangeSpec firstRange;
    public final IntRangeSpec secondRange;
    public final Function2 isCellEnabled;
    public final Function2 canConfirm;
    public final Function2 onConfirm;

    public DualNumberPicker(String str, String str2, ActionCallback actionCallback, ActionCallback actionCallback2, IntRangeSpec intRangeSpec, IntRangeSpec intRangeSpec2, Function2 function2, Function2 function22, Function2 function23) {
        // The same id is handed to the superclass and kept here, so the two always match.
        super(str);
        this.itemId = str;
        this.label = str2;
        this.firstValue = actionCallback;
        this.secondValue = actionCallback2;
        this.firstRange = intRangeSpec;
        this.secondRange = intRangeSpec2;
        this.isCellEnabled = function2;
        this.canConfirm = function22;
        this.onConfirm = function23;
    }

    public final Function2 getCanConfirm() {
        return this.canConfirm;
    }

    public final IntRangeSpec getFirstRange() {
        return this.firstRange;
    }

    public final String getLabel() {
        return this.label;
    }

    public final IntRangeSpec getSecondRange() {
        return this.secondRange;
    }

    public final Function2 getIsCellEnabled() {
        return this.isCellEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DualNumberPicker)) {
            return false;
        }
        DualNumberPicker dualNumberPicker = (DualNumberPicker) obj;
        // Every field is dereferenced directly, so equals expects all nine fields to be non-null;
        // callbacks and functions are compared with their own equals.
        return this.itemId.equals(dualNumberPicker.itemId) && this.label.equals(dualNumberPicker.label) && this.firstValue.equals(dualNumberPicker.firstValue) && this.secondValue.equals(dualNumberPicker.secondValue) && this.firstRange.equals(dualNumberPicker.firstRange) && this.secondRange.equals(dualNumberPicker.secondRange) && this.isCellEnabled.equals(dualNumberPicker.isCellEnabled) && this.canConfirm.equals(dualNumberPicker.canConfirm) && this.onConfirm.equals(dualNumberPicker.onConfirm);
    }

    public final int hashCode() {
        // Starts the chain: the itemId hash times 31, folded with label, firstValue and
        // secondValue.
        int hash = FloatHashing.mixHash(this.firstValue, HashUtil.addHash(this.itemId.hashCode() * 31, 31, this.label), 31);
        // Folds in the rest in declaration order (firstRange, secondRange, isCellEnabled,
        // canConfirm) with 31 multipliers, then adds onConfirm's hash last without a further
        // multiply.
        return this.onConfirm.hashCode() + FloatHashing.addHash(FloatHashing.addHash((this.secondRange.hashCode() + ((this.firstRange.hashCode() + FloatHashing.mixHash(this.secondValue, hash, 31)) * 31)) * 31, 31, this.isCellEnabled), 31, this.canConfirm);
    }

    public final String toString() {
        // The helpers receive the next field labels as separators, so the output reads
        // "DualNumberPicker(itemId=…, label=…, firstValue=…, …, onConfirm=…)".
        StringBuilder builder = HashUtil.concat("DualNumberPicker(itemId=", this.itemId, ", label=", this.label, ", firstValue=");
        CommonUtils.appendTwoCallbacks(this.firstValue, this.secondValue, ", secondValue=", ", firstRange=", builder);
        builder.append(this.firstRange);
        builder.append(", secondRange=");
        builder.append(this.secondRange);
        builder.append(", isCellEnabled=");
        CaseUtils.appendFunctionAndStrings(builder, this.isCellEnabled, ", canConfirm=", this.canConfirm, ", onConfirm=");
        builder.append(this.onConfirm);
        builder.append(")");
        return builder.toString();
    }
}
