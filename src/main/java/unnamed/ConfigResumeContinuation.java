/*
 * Holds saved state for resuming OffsetCalculator.scrape after a suspension. The public fields
 * carry that call's working values across the pause, and invokeSuspend re-enters scrape with this
 * object as its continuation.
 */
package unnamed;

import java.util.List;

public final class ConfigResumeContinuation extends ContinuationBase {
    public ScrapeResult scrapeResult;
    public Object desiredItems;
    public int flags;
    public ItemState pendingAlarm;
    public ScrapeOverwriteMode pixelsUntilFar;
    public Function1 previousIndex;
    public Function1 requestedUrl;
    public GamesDbMatchPayload responseHandle;
    public ImageLoader2 selectedIndex;
    public ItemState selectedItem;
    public final OffsetCalculator sourceId;
    public TheGamesDbMetadata startNanoTime;
    public List unsentData;
    public boolean wasPrepared;
    public int xIndex;
    public int yIndex;

    public ConfigResumeContinuation(OffsetCalculator offsetCalculator, ContinuationBase continuationBase) {
        super(continuationBase);
        this.sourceId = offsetCalculator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.desiredItems = obj;
        // Sets the sign bit of flags for scrape to read, leaving the lower bits as they were.
        this.flags |= Integer.MIN_VALUE;
        // Every ordinary argument is null or false, so on this path scrape must take what it needs
        // from this object's fields.
        return this.sourceId.scrape(null, null, false, null, null, null, this);
    }
}
