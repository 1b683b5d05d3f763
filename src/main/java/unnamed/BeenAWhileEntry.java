/*
 * Immutable dashboard entry that carries a target, a label, two span counts and artwork options.
 * Equality compares all five fields, and hashCode folds them in the same order. getKey returns the
 * same constant for every instance, whatever its fields.
 */
package unnamed;

public final class BeenAWhileEntry implements DashboardEntry {
    public final ContentPadding target;
    public final String label;
    public final int spanColumns;
    public final int spanRows;
    public final WidgetColor romArtworkOptions;

    public BeenAWhileEntry(ContentPadding target, String label, int spanColumns, int spanRows, WidgetColor romArtworkOptions) {
        // Fails with NullPointerException on a null label, so the label is never null afterwards.
        label.getClass();
        this.target = target;
        this.label = label;
        this.spanColumns = spanColumns;
        this.spanRows = spanRows;
        this.romArtworkOptions = romArtworkOptions;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BeenAWhileEntry)) {
            return false;
        }
        BeenAWhileEntry other = (BeenAWhileEntry) obj;
        // romArtworkOptions has equals called on it directly, so it must be non-null here and in
        // hashCode.
        return ye4.p(this.target, other.target) && ye4.p(this.label, other.label) && this.spanColumns == other.spanColumns && this.spanRows == other.spanRows && this.romArtworkOptions.equals(other.romArtworkOptions);
    }

    @Override
    public final String getKey() {
        // Every instance shares this key, so two entries with different fields still collide on
        // it.
        return "been-a-while";
    }

    @Override
    public final int hashCode() {
        ContentPadding target = this.target;
        // A null target contributes 0 before the label is folded in, which keeps hashCode
        // null-safe for target only.
        int codeCombine = HashUtil.hashCombineString((target == null ? 0 : target.hashCode()) * 31, 31, this.label);
        return this.romArtworkOptions.hashCode() + StringUtils.hashCombine(this.spanRows, StringUtils.hashCombine(this.spanColumns, codeCombine, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BeenAWhile(target=");
        sb.append(this.target);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", spanColumns=");
        // Appends both span values with their labels, so romArtworkOptions follows immediately
        // afterwards.
        CommonUtils.appendIntsStrings(this.spanColumns, this.spanRows, ", spanRows=", ", romArtworkOptions=", sb);
        sb.append(this.romArtworkOptions);
        sb.append(")");
        return sb.toString();
    }
}
