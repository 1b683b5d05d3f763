/*
 * Starts a console scrape for one scraper source, with the stored list and name, through the app's
 * onScrapeConsoleWithMode controller. Mode 0 scrapes with ScrapeOverwriteMode.OnlyMissing and any
 * other mode with OverwriteAll. Both pass preferences carrying sourceKey and a flag that is the
 * inverse of the enabled state. The result is always Unit.
 */
package unnamed;

import java.util.List;

public final class ScrapeSourceAction implements Action {
    public final int mode;
    public final PlatformContextMenuCallbacks app;
    public final ScraperSource source;
    public final List sourceList;
    public final String sourceName;
    public final String sourceKey;
    /**
     * Read when run is called rather than at construction, so the latest value counts; a true
     * state passes false to startScrape.
     */
    public final MutableState enabled;

    public ScrapeSourceAction(final PlatformContextMenuCallbacks app, final ScraperSource source, final List sourceList, final String sourceName, final String sourceKey, final RomItem romItem, final MutableState enabled, final int mode) {
        this.mode = mode;
        this.app = app;
        this.source = source;
        this.sourceList = sourceList;
        this.sourceName = sourceName;
        this.sourceKey = sourceKey;
        this.enabled = enabled;
    }

    @Override
    public final Object run() {
        final int mode = this.mode;
        final Object o = Unit.INSTANCE;
        final MutableState enabled = this.enabled;
        final PlatformContextMenuCallbacks app = this.app;
        switch (mode) {
            case 0: {
                final ScrapeController scrapeController2 = app.onScrapeConsoleWithMode;
                // The flag is inverted here, so enabled true becomes false for the scrape.
                final Boolean b2 = !(Boolean)enabled.getValue();
                // Of the object arguments, only sourceKey is set; the others are null or false.
                final ScraperRunPreferences scraperRunPreferences2 = new ScraperRunPreferences(null, null, this.sourceKey, false, false, null, 59);
                scrapeController2.startScrape(this.source, this.sourceList, this.sourceName, ScrapeOverwriteMode.OnlyMissing, b2, scraperRunPreferences2);
                return o;
            }
            default: {
                final ScrapeController scrapeController = app.onScrapeConsoleWithMode;
                final Boolean b = !(Boolean)enabled.getValue();
                final ScraperRunPreferences scraperRunPreferences = new ScraperRunPreferences(null, null, this.sourceKey, false, false, null, 59);
                scrapeController.startScrape(this.source, this.sourceList, this.sourceName, ScrapeOverwriteMode.OverwriteAll, b, scraperRunPreferences);
                return o;
            }
        }
    }
}
