/*
 * Value object for one scraper task entry, keyed by itemId through KeyedItem, holding six actions
 * for title, status, progress text, progress, indeterminate and an optional attention label.
 * equals, hashCode and toString all cover every field, so two summaries with the same id and equal
 * actions compare equal and hash alike.
 */
package unnamed;

public final class ScraperTaskSummary extends KeyedItem {
    public final String itemId;
    public final Action title;
    public final Action status;
    public final Action progressText;
    public final Action progress;
    public final Action indeterminate;
    /**
     * Typed as Action, though the constructor only accepts an AttentionLabelAction; it may be
     * null, which equals and hashCode allow for.
     */
    public final Action attentionLabel;

    public ScraperTaskSummary(final String itemId, final Action title, final Action status, final Action progressText, final Action progress, final Action indeterminate, final AttentionLabelAction attentionLabel) {
        super(itemId);
        this.itemId = itemId;
        this.title = title;
        this.status = status;
        this.progressText = progressText;
        this.progress = progress;
        this.indeterminate = indeterminate;
        this.attentionLabel = attentionLabel;
    }

    public final Action getAttentionLabel() {
        return this.attentionLabel;
    }

    public final Action getIndeterminate() {
        return this.indeterminate;
    }

    public final Action getProgress() {
        return this.progress;
    }

    public final Action getProgressText() {
        return this.progressText;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScraperTaskSummary)) {
            return false;
        }
        final ScraperTaskSummary scraperTaskSummary = (ScraperTaskSummary)o;
        // Every field except the attention label is compared with equals directly, so they must be
        // non-null; the nullable label goes through CoreUtils.areEqual.
        return this.itemId.equals(scraperTaskSummary.itemId) && this.title.equals(scraperTaskSummary.title) && this.status.equals(scraperTaskSummary.status) && this.progressText.equals(scraperTaskSummary.progressText) && this.progress.equals(scraperTaskSummary.progress) && this.indeterminate.equals(scraperTaskSummary.indeterminate) && CoreUtils.areEqual(this.attentionLabel, scraperTaskSummary.attentionLabel);
    }

    public final Action getStatus() {
        return this.status;
    }

    public final Action getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain seeded by itemId, with each action folded in by
        // HashCodes.accumulate in the same order as equals; the attention label is added last
        // without a multiplier and counts 0 when null. Any field added to equals must be added
        // here too.
        final int hashCode = this.itemId.hashCode() * 31;
        final int withTitle = HashCodes.accumulate(this.title, hashCode, 31);
        final int withStatus = HashCodes.accumulate(this.status, withTitle, 31);
        final int withProgressText = HashCodes.accumulate(this.progressText, withStatus, 31);
        final int withProgress = HashCodes.accumulate(this.progress, withProgressText, 31);
        final int withIndeterminate = HashCodes.accumulate(this.indeterminate, withProgress, 31);
        final Action attentionLabel = this.attentionLabel;
        return withIndeterminate + ((attentionLabel == null) ? 0 : attentionLabel.hashCode());
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ScraperTaskSummary(itemId=");
        sb.append(this.itemId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", status=");
        // Each helper call gets a pair of values with the labels that follow them, keeping the
        // field order; appendWithSuffix then adds the attention label and the closing parenthesis.
        C2WidgetNavigationResolver.appendTwoCallbacks(this.status, this.progressText, ", progressText=", ", progress=", sb);
        C2WidgetNavigationResolver.appendTwoCallbacks(this.progress, this.indeterminate, ", indeterminate=", ", attentionLabel=", sb);
        return AnimationModifierNode.appendWithSuffix(sb, this.attentionLabel, ")");
    }
}
