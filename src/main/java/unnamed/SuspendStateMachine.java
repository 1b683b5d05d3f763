/*
 * Resume frame for ScreenScraperScraper.resolveAndStore. Its fields keep romItem, the overwrite
 * mode, preferences, credentials, query, language, scraped details and candidates across
 * suspensions. invokeSuspend saves the resumed value, sets the sign bit of state, and re-enters
 * resolveAndStore with this frame, passing null and false for the other arguments.
 */
package unnamed;

import java.util.List;

public final class SuspendStateMachine extends ContinuationBase {
    public int attemptCount;
    public int totalCount;
    public Object savedValue;
    public int state;
    public RomItem romItem;
    public ScrapeOverwriteMode overwriteMode;
    public ScraperRunPreferences preferences;
    public UnitCallback callbackA;
    public UnitCallback callbackB;
    public ScreenScraperMatchPayload matchPayload;
    public ScraperCredentials credentials;
    public String query;
    public String language;
    public ScreenScraperGameDetails details;
    public ScreenScraperMetadata metadata;
    public List candidates;
    public boolean strongMatch;
    public int attempt;
    public int index;
    public final ScreenScraperScraper scraper;

    public SuspendStateMachine(ScreenScraperScraper scraper, ContinuationBase continuation) {
        super(continuation);
        this.scraper = scraper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedValue = obj;
        this.state |= Integer.MIN_VALUE;
        return this.scraper.resolveAndStore(null, null, false, null, null, null, null, this);
    }
}
