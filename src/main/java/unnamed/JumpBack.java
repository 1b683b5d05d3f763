/*
 * Dashboard entry for a jump-back tile, holding an optional target, a label, column and row spans,
 * and artwork options. It is compared, hashed and printed by value. Every instance reports the
 * same key, so the key alone never distinguishes two of them.
 */
package unnamed;

public final class JumpBack implements DashboardEntry {
    public final ContentPadding target;
    public final String label;
    public final int spanColumns;
    public final int spanRows;
    public final WidgetColor romArtworkOptions;

    public JumpBack(ContentPadding target, String label, int spanColumns, int spanRows, WidgetColor romArtworkOptions) {
        // The label must not be null; getClass throws NullPointerException otherwise. The target
        // may be null, and equals and hashCode both handle that case.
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
        if (!(obj instanceof JumpBack)) {
            return false;
        }
        JumpBack other = (JumpBack) obj;
        // Target and label are compared null-safely and the spans by value. The artwork options
        // are compared with their own equals, which requires them to be non-null.
        return Intrinsics.areEqual(this.target, other.target) && Intrinsics.areEqual(this.label, other.label) && this.spanColumns == other.spanColumns && this.spanRows == other.spanRows && this.romArtworkOptions.equals(other.romArtworkOptions);
    }

    @Override
    public final String getKey() {
        return "jump-back";
    }

    @Override
    public final int hashCode() {
        int targetHash = 0;
        ContentPadding target = this.target;
        if (target != null) {
            targetHash = target.hashCode();
        }
        // A null target counts as 0. The label, column span and row span are then mixed in with
        // multiplier 31, and the artwork hash is added last. This keeps the hash consistent with
        // equals, which compares the same five fields.
        return this.romArtworkOptions.hashCode() + StringUtils.mixInt(this.spanRows, StringUtils.mixInt(this.spanColumns, HashCombiner.mixString(targetHash * 31, 31, this.label), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("JumpBack(target=");
        builder.append(this.target);
        builder.append(", label=");
        builder.append(this.label);
        builder.append(", spanColumns=");
        // One helper call writes both spans together with their separators, leaving only the
        // artwork options and the closing parenthesis.
        CommonUtils.appendIntsStrings(this.spanColumns, this.spanRows, ", spanRows=", ", romArtworkOptions=", builder);
        builder.append(this.romArtworkOptions);
        builder.append(")");
        return builder.toString();
    }
}
