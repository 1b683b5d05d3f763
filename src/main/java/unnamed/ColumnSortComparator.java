/*
 * Orders scraper search results by how well each matches a RomItem and a query. The kind field
 * picks the element type and the scorer. Every branch scores the second argument before the first
 * and passes the two scores to zh4.p in that order, so sorting follows zh4.p applied to the
 * reversed pair. In kind 1, kind 4 and the default branch, an element whose payload is of another
 * type scores 0.
 */
package unnamed;

import java.util.Comparator;

public final class ColumnSortComparator implements Comparator {
    /**
     * Fixed per instance: 0 from the two-argument constructor, otherwise the given value. An
     * element of the wrong type for the kind makes compare throw ClassCastException.
     */
    public final int kind;
    public final RomItem romItem;
    public final String query;

    public ColumnSortComparator(RomItem romItem, String query) {
        this.kind = 0;
        this.romItem = romItem;
        this.query = query;
    }

    @Override
    public final int compare(Object first, Object second) {
        int i = this.kind;
        v62 emptyList = v62.i;
        // These start as null or 0 so that, in each branch, a first argument without the expected
        // payload falls through to a score of 0.
        ItemState otherGamesDbDetails = null;
        RecordMatchPayload otherRecordPayload = null;
        ScreenScraperGameDetails otherDetails = null;
        int otherScore = 0;
        RomItem romItem = this.romItem;
        String query = this.query;
        switch (i) {
            case 0:
                {
                    // Kind 0 sorts ua4 pairs whose b holds the option; the subtitle is split into
                    // alternate names, and v62.i is passed alongside them.
                    ScraperMatchOption option = (ScraperMatchOption) ((ua4) second).b;
                    Integer score = SortHelper.scoreCandidate(romItem, option.title, emptyList, SortHelper.splitNames(option.subtitle), query);
                    ScraperMatchOption otherOption = (ScraperMatchOption) ((ua4) first).b;
                    // Example: if the second option scores 80 and the first scores 50, zh4.p
                    // receives (80, 50).
                    return zh4.p(score, SortHelper.scoreCandidate(romItem, otherOption.title, emptyList, SortHelper.splitNames(otherOption.subtitle), query));
                }
            case 1:
                {
                    Integer zero = 0;
                    MatchPayload payload = ((ScraperMatchOption) second).payload;
                    // Kind 1 scores only ScreenScraper payloads that carry details; any other
                    // payload, or null details, counts as 0.
                    ScreenScraperMatchPayload screenScraper = payload instanceof ScreenScraperMatchPayload ? (ScreenScraperMatchPayload) payload : null;
                    ScreenScraperGameDetails details = screenScraper != null ? screenScraper.details : null;
                    Integer score = details == null ? zero : Integer.valueOf(ScreenScraperScraper.scoreResult(romItem, details, query));
                    MatchPayload otherPayload = ((ScraperMatchOption) first).payload;
                    ScreenScraperMatchPayload otherScreenScraper = otherPayload instanceof ScreenScraperMatchPayload ? (ScreenScraperMatchPayload) otherPayload : null;
                    if (otherScreenScraper != null) {
                        otherDetails = otherScreenScraper.details;
                    }
                    return zh4.p(score, otherDetails != null ? Integer.valueOf(ScreenScraperScraper.scoreResult(romItem, otherDetails, query)) : zero);
                }
            case 2:
                // Kinds 2 and 3 sort ResultRecord values directly with RecordScorer.
                return zh4.p(RecordScorer.score((ResultRecord) second, romItem, query), RecordScorer.score((ResultRecord) first, romItem, query));
            case 3:
                return zh4.p(RecordScorer.score((ResultRecord) second, romItem, query), RecordScorer.score((ResultRecord) first, romItem, query));
            case 4:
                {
                    MatchPayload payload = ((ScraperMatchOption) second).payload;
                    // Kind 4 scores a RecordMatchPayload's record by its title and names; other
                    // payloads score 0.
                    RecordMatchPayload recordPayload = payload instanceof RecordMatchPayload ? (RecordMatchPayload) payload : null;
                    int score;
                    if (recordPayload != null) {
                        ResultRecord resultRecord = recordPayload.record;
                        score = SortHelper.scoreCandidate(romItem, resultRecord.title, emptyList, resultRecord.names, query);
                    } else {
                        score = 0;
                    }
                    Integer boxedScore = score;
                    MatchPayload otherPayload = ((ScraperMatchOption) first).payload;
                    if (otherPayload instanceof RecordMatchPayload) {
                        otherRecordPayload = (RecordMatchPayload) otherPayload;
                    }
                    if (otherRecordPayload != null) {
                        ResultRecord resultRecord = otherRecordPayload.record;
                        otherScore = SortHelper.scoreCandidate(romItem, resultRecord.title, emptyList, resultRecord.names, query);
                    }
                    return zh4.p(boxedScore, otherScore);
                }
            default:
                {
                    Integer zero = 0;
                    MatchPayload payload = ((ScraperMatchOption) second).payload;
                    // Every other kind, whether 5 or anything outside 0 to 4, scores GamesDb
                    // payloads through OffsetCalculator; other payloads score 0.
                    GamesDbMatchPayload gamesDb = payload instanceof GamesDbMatchPayload ? (GamesDbMatchPayload) payload : null;
                    ItemState details = gamesDb != null ? gamesDb.details : null;
                    Integer score = details == null ? zero : Integer.valueOf(OffsetCalculator.score(details, romItem, query));
                    MatchPayload otherPayload = ((ScraperMatchOption) first).payload;
                    GamesDbMatchPayload otherGamesDb = otherPayload instanceof GamesDbMatchPayload ? (GamesDbMatchPayload) otherPayload : null;
                    if (otherGamesDb != null) {
                        otherGamesDbDetails = otherGamesDb.details;
                    }
                    return zh4.p(score, otherGamesDbDetails != null ? Integer.valueOf(OffsetCalculator.score(otherGamesDbDetails, romItem, query)) : zero);
                }
        }
    }

    /**
     * Takes kind from the caller; romItem and query are shared by every branch.
     */
    public ColumnSortComparator(RemoteSource source, RomItem romItem, String query, int kind) {
        this.kind = kind;
        this.romItem = romItem;
        this.query = query;
    }
}
