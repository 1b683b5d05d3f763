/*
 * Choice with a label and a description; toString returns the description, not the label.
 */
package unnamed;

public final class TextChoice extends Choice {
    public TextChoice(String label, String description) {
        this.label = label;
        this.description = description;
    }

    @Override
    public final String toString() {
        return this.description;
    }

    public final String description;
    public final String label;
}
