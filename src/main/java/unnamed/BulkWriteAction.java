/*
 * Action callback that sends the current item list, the folder key, the source name and an
 * inverted overwrite flag to the host's onScrapeConsoleWithMode handler. Mode 0 requests
 * EntryKind.OverwriteAll, and any other mode requests EntryKind.OnlyMissing. The item list and
 * flag are read at each invocation, so the values used are the ones current when the action fires.
 */
package unnamed;

import java.util.List;

public final class BulkWriteAction implements ActionCallback {
    public final int mode;
    public final PlatformContextMenuCallbacks host;
    public final ScraperSource target;
    public final Category folder;
    public final String sourceName;
    public final ItemsState items;
    public final MutableState overwriteEnabled;

    public BulkWriteAction(PlatformContextMenuCallbacks platformContextMenuCallbacks, ScraperSource scraperSource, Category category, String str, ItemsState itemsState, MutableState mutableState, int i) {
        this.mode = i;
        this.host = platformContextMenuCallbacks;
        this.target = scraperSource;
        this.folder = category;
        this.sourceName = str;
        this.items = itemsState;
        this.overwriteEnabled = mutableState;
    }

    @Override
    public final Object invoke() {
        // mode is the last constructor argument; only 0 is handled here, and every other value
        // falls through to the OnlyMissing call below.
        switch (this.mode) {
            case 0:
                ScrapeHandler scrapeHandler = this.host.onScrapeConsoleWithMode;
                List list = (List) this.items.getValue();
                String str = this.folder.key;
                // keepExisting is the negation of overwriteEnabled: an overwrite flag of true
                // sends false, and false sends true.
                Boolean keepExisting = Boolean.valueOf(!((Boolean) this.overwriteEnabled.getValue()).booleanValue());
                // Both branches build identical options; only sourceName varies, and the other
                // arguments are fixed.
                MatchListOptions matchListOptions = new MatchListOptions(null, null, this.sourceName, false, false, null, 59);
                scrapeHandler.invoke(this.target, list, str, EntryKind.OverwriteAll, keepExisting, matchListOptions);
                return Unit.INSTANCE;
        }
        // Reached for any mode other than 0.
        ScrapeHandler scrapeHandler2 = this.host.onScrapeConsoleWithMode;
        List list2 = (List) this.items.getValue();
        String str2 = this.folder.key;
        Boolean keepExisting2 = Boolean.valueOf(!((Boolean) this.overwriteEnabled.getValue()).booleanValue());
        MatchListOptions matchListOptions2 = new MatchListOptions(null, null, this.sourceName, false, false, null, 59);
        scrapeHandler2.invoke(this.target, list2, str2, EntryKind.OnlyMissing, keepExisting2, matchListOptions2);
        return Unit.INSTANCE;
    }
}
