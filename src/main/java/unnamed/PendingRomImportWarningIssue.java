/*
 * Value holder for a warning tied to a tab, made of tabId, label and message; equality, hashing
 * and text are built from all three.
 */
package unnamed;

public final class PendingRomImportWarningIssue {
    public final String tabId;
    public final String label;
    public final String message;

    public PendingRomImportWarningIssue(final String tabId, final String label, final String message) {
        super();
        this.tabId = tabId;
        this.label = label;
        this.message = message;
    }

    /**
     * tabId and label are compared with ye4.p and message with String.equals, so message must be
     * non-null on this side.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingRomImportWarningIssue)) {
            return false;
        }
        final PendingRomImportWarningIssue that = (PendingRomImportWarningIssue) other;
        if (!ye4.p(this.tabId, that.tabId)) {
            return false;
        }
        if (!ye4.p(this.label, that.label)) {
            return false;
        }
        return this.message.equals(that.message);
    }

    /**
     * Calls hashCode on every field, so all three must be non-null here; the 31-multiplier chain
     * follows declaration order, the same order equals checks.
     */
    @Override
    public int hashCode() {
        var result = this.tabId.hashCode();
        result = result * 31 + this.label.hashCode();
        result = result * 31 + this.message.hashCode();
        return result;
    }

    @Override
    public String toString() {
        final var sb = new StringBuilder();
        sb.append("PendingRomImportWarningIssue(");
        sb.append("tabId=").append(this.tabId).append(", ");
        sb.append("label=").append(this.label).append(", ");
        sb.append("message=").append(this.message).append(")");
        return sb.toString();
    }
}
