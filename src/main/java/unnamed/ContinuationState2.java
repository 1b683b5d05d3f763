/*
 * Saved state for a suspended ScreenScraperScraper.scrape call, holding the label and the locals
 * kept across suspension; on resume it stores the result and calls scrape again with itself and
 * null arguments so the call continues from label.
 */
package unnamed;

public final class ContinuationState2 extends ContinuationBase {
    public Object result;
    public int label;

    public ScrapeQuery query;
    public String text;
    public ScrapeContext context;
    public ScrapeResponse response;

    public final ScreenScraperScraper owner;

    public ContinuationState2(ScreenScraperScraper owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scrape(null, null, null, null, null, null, this);
    }
}
