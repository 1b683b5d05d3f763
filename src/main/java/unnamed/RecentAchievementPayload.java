/*
 * Immutable card payload holding the layout style, grid span, title, credential and loading flags,
 * empty-state text and the achievement entries. It has value-style equality, a 31-based hash and a
 * field-by-field string form.
 */
package unnamed;

import java.util.List;

public final class RecentAchievementPayload implements CardPayload {
    public final LayoutMode2 style;
    public final int spanColumns;
    public final int spanRows;
    public final String label;
    public final boolean hasCredentials;
    public final boolean isLoading;
    public final String emptyLabel;
    public final List entries;

    public RecentAchievementPayload(LayoutMode2 style, int spanColumns, int spanRows, String label, boolean hasCredentials, boolean isLoading, String emptyLabel, List entries) {
        // Throws NullPointerException when emptyLabel is null. equals also calls label.equals and
        // entries.equals directly, so those must be non-null as well.
        emptyLabel.getClass();
        this.style = style;
        this.spanColumns = spanColumns;
        this.spanRows = spanRows;
        this.label = label;
        this.hasCredentials = hasCredentials;
        this.isLoading = isLoading;
        this.emptyLabel = emptyLabel;
        this.entries = entries;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RecentAchievementPayload) {
                RecentAchievementPayload payload = (RecentAchievementPayload)other;
                // style is compared by identity, the spans and flags by value, and label and
                // entries by their equals methods.
                if (this.style == payload.style && this.spanColumns == payload.spanColumns && this.spanRows == payload.spanRows && this.label.equals(payload.label) && this.hasCredentials == payload.hasCredentials && this.isLoading == payload.isLoading && ye4.p(this.emptyLabel, payload.emptyLabel) && this.entries.equals(payload.entries)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int styleHash = this.style.hashCode() * 31;
        int columnsHash = HashSupport.combineInt(this.spanColumns, styleHash, 31);
        // Folds spanRows, label, both flags and emptyLabel in constructor order onto the running
        // total; entries is added last, without a further multiply.
        int fieldsHash = ValueSupport.combineString(ValueSupport.combineBoolean(ValueSupport.combineBoolean(ValueSupport.combineString(HashSupport.combineInt(this.spanRows, columnsHash, 31), 31, this.label), 31, this.hasCredentials), 31, this.isLoading), 31, this.emptyLabel);
        return this.entries.hashCode() + fieldsHash;
    }

    @Override
    public String toString() {
        LayoutMode2 style = this.style;
        var spanColumns = this.spanColumns;
        var spanRows = this.spanRows;
        var label = this.label;
        var hasCredentials = this.hasCredentials;
        var isLoading = this.isLoading;
        var emptyLabel = this.emptyLabel;
        var entries = this.entries;
        StringBuilder builder = new StringBuilder();

        builder.append("RecentAchievementPayload(style=");
        builder.append(style);
        builder.append(", spanColumns=");
        builder.append(spanColumns);
        builder.append(", spanRows=");
        // Writes spanRows followed by the label text and the hasCredentials label, so the boolean
        // helper on the next line can continue from there.
        DataClassSupport.appendIntAndLabels(spanRows, ", label=", label, ", hasCredentials=", builder);
        ValueSupport.appendBooleanPair(", isLoading=", ", emptyLabel=", builder, hasCredentials, isLoading);
        builder.append(emptyLabel);
        builder.append(", entries=");
        builder.append(entries);
        builder.append(")");
        return builder.toString();
    }
}
