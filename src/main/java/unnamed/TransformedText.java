/*
 * An immutable pair of a cj text and the rq5 offset mapping that goes with it, with value-based
 * equality.
 */
package unnamed;

public final class TransformedText {
    public final cj text;
    public final rq5 offsetMapping;

    public TransformedText(cj annotatedString, rq5 offsetMapping) {
        this.text = annotatedString;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransformedText)) {
            return false;
        }
        TransformedText transformedText = (TransformedText) obj;
        // text is compared through ye4.p, while offsetMapping uses its own equals, so a null
        // offsetMapping on this side throws.
        return ye4.p(this.text, transformedText.text)
                && this.offsetMapping.equals(transformedText.offsetMapping);
    }

    @Override
    public final int hashCode() {
        // Combines the text hash times 31 with the mapping hash, matching the two fields that
        // equals compares.
        return this.offsetMapping.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ')';
    }
}
