/*
 * Immutable value holder for an optional pending selection, an optional active scraper job and a
 * tab-label function. It gives value-based equality, hashing and a readable string form.
 */
package unnamed;

public final class HomeActiveTaskDetailScraperSnapshot {
    public final TitledItem pendingSelection;
    public final ScraperJobState activeJob;
    /**
     * This field is dereferenced in equals and hashCode without a null check, so it must not be
     * null; only the other two fields may be null.
     */
    public final wr2 tabLabelForId;

    public HomeActiveTaskDetailScraperSnapshot(TitledItem pendingSelection, ScraperJobState activeJob, wr2 tabLabelForId) {
        this.pendingSelection = pendingSelection;
        this.activeJob = activeJob;
        this.tabLabelForId = tabLabelForId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeActiveTaskDetailScraperSnapshot)) {
            return false;
        }
        HomeActiveTaskDetailScraperSnapshot homeActiveTaskDetailScraperSnapshot = (HomeActiveTaskDetailScraperSnapshot) obj;
        // The two nullable fields are compared through ye4.p, and tabLabelForId through its own
        // equals.
        return ye4.p(this.pendingSelection, homeActiveTaskDetailScraperSnapshot.pendingSelection) && ye4.p(this.activeJob, homeActiveTaskDetailScraperSnapshot.activeJob) && this.tabLabelForId.equals(homeActiveTaskDetailScraperSnapshot.tabLabelForId);
    }

    @Override
    public final int hashCode() {
        TitledItem titledItem = this.pendingSelection;
        // The hash is (h(pendingSelection) * 31 + h(activeJob)) * 31 + h(tabLabelForId), where a
        // null field counts as 0. For example, when both nullable fields are null the result is
        // just the tab label's hash.
        int hashCode = (titledItem == null ? 0 : titledItem.hashCode()) * 31;
        ScraperJobState scraperJobState = this.activeJob;
        return this.tabLabelForId.hashCode() + ((hashCode + (scraperJobState != null ? scraperJobState.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "HomeActiveTaskDetailScraperSnapshot(pendingSelection=" + this.pendingSelection + ", activeJob=" + this.activeJob + ", tabLabelForId=" + this.tabLabelForId + ")";
    }
}
