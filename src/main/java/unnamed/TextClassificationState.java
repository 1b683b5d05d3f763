/*
 * Value holder for a piece of text, a selection packed into a long, and an Android
 * TextClassification. equals compares the text and classification through StateBase.areEqual and
 * the selection through SelectionRange.isSame. hashCode combines all three with multiplier 31.
 * toString labels itself TextClassificationResult and formats the selection with
 * SelectionRange.describe.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

public final class TextClassificationState {

    public final CharSequence text;

    /**
     * The selection is stored as a single long and read only through SelectionRange helpers and
     * mixLongHash.
     */
    public final long selection;
    public final TextClassification textClassification;

    public TextClassificationState(CharSequence text, long selection, TextClassification textClassification) {
        this.text = text;
        this.selection = selection;
        this.textClassification = textClassification;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextClassificationState)) {
            return false;
        }
        TextClassificationState textClassificationState = (TextClassificationState) obj;
        return StateBase.areEqual(this.text, textClassificationState.text) && SelectionRange.isSame(this.selection, textClassificationState.selection) && StateBase.areEqual(this.textClassification, textClassificationState.textClassification);
    }

    @Override
    public int hashCode() {
        // text and textClassification are dereferenced directly, so hashCode throws if either is
        // null, even though equals accepts nulls through areEqual.
        int result = this.text.hashCode() * 31;
        int baseValue = SelectionRange.baseValue;
        // The selection long is folded in through ValueFormat.mixLongHash with the running result
        // and 31, and the classification hash is then added without a further multiply.
        result = ValueFormat.mixLongHash(this.selection, result, 31);
        return this.textClassification.hashCode() + result;
    }

    @Override
    public String toString() {
        return "TextClassificationResult(text=" + this.text + ", selection=" + SelectionRange.describe(this.selection) + ", textClassification=" + this.textClassification + ")";
    }
}
