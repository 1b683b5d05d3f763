/*
 * Value pairing a non-null widget key with an int kinds value, which it also exposes as its index.
 * equals and hashCode cover both fields, and toString renders kinds through
 * Comparisons.describeKinds.
 */
package unnamed;

public final class HomeImageWidget implements IndexProvider {
    public final String widgetKey;
    public final int kinds;

    public HomeImageWidget(String str, int i) {
        // Throws NullPointerException on a null key; kinds is not checked.
        str.getClass();
        this.widgetKey = str;
        this.kinds = i;
    }

    @Override
    public final int getIndex() {
        return this.kinds;
    }

    public final String getWidgetKey() {
        return this.widgetKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HomeImageWidget) && ObjectEquality.areEqual(this.widgetKey, ((HomeImageWidget) obj).widgetKey) && this.kinds == ((HomeImageWidget) obj).kinds;
    }

    @Override
    public final int hashCode() {
        // Example: a key hash of h and kinds 3 give h * 31 + 3.
        return Integer.hashCode(this.kinds) + (this.widgetKey.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String kindsText = Comparisons.describeKinds(this.kinds);
        return FloatHashing.concat("HomeImageWidget(widgetKey=", this.widgetKey, ", kinds=", kindsText, ")");
    }
}
