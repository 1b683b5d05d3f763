/*
 * Pairs a name with two labels, the name itself and the name followed by " maximum"; toString
 * gives the bare name.
 */
package unnamed;

public final class NamedMaximumText implements NamedText {
    public final TextLabel maximumLabel;
    public final String name;
    public final TextLabel nameLabel;

    public NamedMaximumText(String str) {
        this.name = str;
        this.nameLabel = new TextLabel(str);
        this.maximumLabel = new TextLabel(str.concat(" maximum"));
    }

    public final String toString() {
        return this.name;
    }
}
