/*
 * Deferred action that asks the scraper service held by the platform context-menu callbacks to
 * refresh artwork for one scrape item across a list of entries. Mode 0 requests
 * EntryKind.OnlyMissing and every other mode requests EntryKind.OverwriteAll; the two branches are
 * otherwise identical. Each run reads the toggle state when invoked, passes its negation as the
 * refresh flag, and builds match options from the target name and whether the item's source is
 * exactly "steamgriddb". The result is always gq8.a.
 */
package unnamed;

import java.util.List;

public final class ArtworkRefreshTask implements ActionCallback {

    /**
     * Only 0 is tested; any other value, negatives included, takes the overwrite branch.
     */
    public final int mode;

    public final PlatformContextMenuCallbacks callbacks;

    public final ScrapeItem scrapeItem;

    public final List entries;

    public final String targetName;

    public final lh5 toggleState;

    public ArtworkRefreshTask(PlatformContextMenuCallbacks callbacks, ScrapeItem scrapeItem, List entries, String targetName, lh5 toggleState, int mode) {
        this.mode = mode;
        this.callbacks = callbacks;
        this.scrapeItem = scrapeItem;
        this.entries = entries;
        this.targetName = targetName;
        this.toggleState = toggleState;
    }

    @Override
    public final Object invoke() {
        gq8 unit = gq8.a;
        lh5 state = this.toggleState;
        PlatformContextMenuCallbacks platformContextMenuCallbacks = this.callbacks;
        switch (this.mode) {
            case 0: {
                ScraperService scraperService = platformContextMenuCallbacks.scraper;
                // Unboxing the value throws NullPointerException if the state holds null.
                Boolean flag = !(Boolean) state.getValue();
                ScrapeItem item = this.scrapeItem;
                boolean isSteamGridDb = item.source.equals("steamgriddb");
                MatchListOptions matchListOptions = new MatchListOptions(null, null, this.targetName, false, isSteamGridDb, null, 43);
                scraperService.refreshArtwork(item, this.entries, EntryKind.OnlyMissing, flag, matchListOptions);
                return unit;
            }
            default: {
                ScraperService scraperService = platformContextMenuCallbacks.scraper;
                Boolean flag = !(Boolean) state.getValue();
                ScrapeItem item = this.scrapeItem;
                boolean isSteamGridDb = item.source.equals("steamgriddb");
                MatchListOptions matchListOptions = new MatchListOptions(null, null, this.targetName, false, isSteamGridDb, null, 43);
                scraperService.refreshArtwork(item, this.entries, EntryKind.OverwriteAll, flag, matchListOptions);
                return unit;
            }
        }
    }
}
