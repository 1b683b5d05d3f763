/*
 * Immutable record of one scraping request: a ROM plus a tab label, an optional custom query, a
 * media mode, a selection strategy and preferences. equals and hashCode use all six fields, and
 * toString lists them by name.
 */
package unnamed;

public final class ScraperRomJob {
    public final RomItem rom;
    public final String tabLabel;
    public final String customQuery;
    public final EntryKind mediaDownloadMode;
    public final MatchListMode selectionStrategy;
    public final MatchListOptions preferences;

    public ScraperRomJob(RomItem romItem, String str, String str2, EntryKind entryKind, MatchListMode matchListMode, MatchListOptions matchListOptions) {
        // The ROM, media mode, strategy and preferences must be non-null because getClass throws
        // on null; the tab label and query may be null.
        romItem.getClass();
        entryKind.getClass();
        matchListMode.getClass();
        matchListOptions.getClass();
        this.rom = romItem;
        this.tabLabel = str;
        this.customQuery = str2;
        this.mediaDownloadMode = entryKind;
        this.selectionStrategy = matchListMode;
        this.preferences = matchListOptions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScraperRomJob)) {
            return false;
        }
        ScraperRomJob scraperRomJob = (ScraperRomJob) obj;
        // The two enum fields compare by identity, and the other four go through ObjectEquality.p.
        if (!ObjectEquality.p(this.rom, scraperRomJob.rom) || !ObjectEquality.p(this.tabLabel, scraperRomJob.tabLabel) || !ObjectEquality.p(this.customQuery, scraperRomJob.customQuery) || this.mediaDownloadMode != scraperRomJob.mediaDownloadMode || this.selectionStrategy != scraperRomJob.selectionStrategy || !ObjectEquality.p(this.preferences, scraperRomJob.preferences)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, starting from rom, and a null
        // label or query contributes 0.
        return this.preferences.hashCode() + ((this.selectionStrategy.hashCode() + ((this.mediaDownloadMode.hashCode() + (((this.customQuery == null ? 0 : this.customQuery.hashCode()) + (((this.tabLabel == null ? 0 : this.tabLabel.hashCode()) + (this.rom.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "ScraperRomJob(rom=" + this.rom + ", tabLabel=" + this.tabLabel + ", customQuery=" + this.customQuery + ", mediaDownloadMode=" + this.mediaDownloadMode + ", selectionStrategy=" + this.selectionStrategy + ", preferences=" + this.preferences + ")";
    }
}
