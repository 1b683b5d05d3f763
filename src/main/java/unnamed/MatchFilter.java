/*
 * Orders items for many sort screens through one comparator. compare switches on kind. Most
 * branches call the primary comparator held in base first and use it unless it returns 0. On a tie
 * they look up a secondary key for each operand in the data held in extra. Lookups that find
 * nothing get a fallback: Integer.MAX_VALUE so the item sorts after every found entry, 0, or the
 * empty string. Several branches pass the second operand first to reverse the order of the
 * tie-break. Because base can itself be a MatchFilter, instances can be chained to build several
 * tie-break levels.
 */
package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

// One comparator type for several sort orders: kind picks the order, base holds the primary
// comparator (or the owning object) and extra the lookup data used to break ties.
public final class MatchFilter implements Comparator {
    /**
     * Values 0 through 20 each have their own branch in compare. Any other value falls into the
     * default branch, which compares GamesDbVisualImage offsets.
     */
    public final int kind;
    public final Object base;
    public final Object extra;

    /**
     * Fixes kind to 20. The SortKeyComparator becomes the primary comparator, and the map becomes
     * the FetchOptions.key to ResolvedAsset lookup that branch 20 reads.
     */
    public MatchFilter(SortKeyComparator sortKeyComparator, Map map, ArtworkSource artworkSource) {
        this.kind = 20;
        this.base = sortKeyComparator;
        this.extra = map;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i;
        switch (this.kind) {
            // Breaks ties by each RomItem's tabId position in the LinkedHashMap. With positions
            // {a=0, b=1}, tabIds b and c compare as 1 against Integer.MAX_VALUE, so b comes first.
            // Two unmapped tabs compare as equal.
            case 0:
                Comparator comparator = (Comparator) this.base;
                Map map = (LinkedHashMap) this.extra;
                int compare = ((SortComparator) comparator).compare(obj, obj2);
                if (compare == 0) {
                    Integer position = (Integer) map.get(((RomItem) obj).tabId);
                    if (position == null) {
                        position = Integer.MAX_VALUE;
                    }
                    Integer position2 = (Integer) map.get(((RomItem) obj2).tabId);
                    i = Comparisons.compareValues(position, position2 == null ? Integer.MAX_VALUE : position2);
                } else {
                    i = compare;
                }
                break;
            // The primary comparator here is another MatchFilter. On a tie, each RomItem is
            // compared by the name the map gives its tabId. A missing name becomes the empty
            // string, and a blank name is replaced by the tabId itself.
            case 1:
                Comparator comparator2 = (Comparator) this.base;
                Map map2 = (Map) this.extra;
                int compare2 = ((MatchFilter) comparator2).compare(obj, obj2);
                int compare3;
                if (compare2 == 0) {
                    String str = (String) map2.get(((RomItem) obj).tabId);
                    if (str == null) {
                        str = "";
                    }
                    if (StringUtils2.isBlank(str)) {
                        str = ((RomItem) obj).tabId;
                    }
                    Locale locale = Locale.ROOT;
                    // The first operand's name goes through f33.m with Locale.ROOT, while the
                    // second is lowercased directly with toLowerCase(Locale.ROOT) below. Both use
                    // the root locale so the result does not depend on the device language.
                    String lowerCase = f33.m(locale, str, locale);
                    String str2 = "";
                    String str3 = (String) map2.get(((RomItem) obj2).tabId);
                    if (str3 != null) {
                        str2 = str3;
                    }
                    if (StringUtils2.isBlank(str2)) {
                        str2 = ((RomItem) obj2).tabId;
                    }
                    compare3 = Comparisons.compareValues(lowerCase, str2.toLowerCase(locale));
                } else {
                    compare3 = compare2;
                }
                i = compare3;
                break;
            // Here the operands are the String keys themselves. On a tie, each key's mapped name
            // is compared case-insensitively under Locale.ROOT. A key that is missing from the
            // map, or whose name is blank, is compared by its own text instead.
            case 2:
                Comparator comparator3 = (Comparator) this.base;
                Map map3 = (Map) this.extra;
                int compare4 = ((KeyComparator) comparator3).compare(obj, obj2);
                if (compare4 == 0) {
                    String key = (String) obj;
                    String name = (String) map3.get(key);
                    if (name == null) {
                        name = "";
                    }
                    Locale locale = Locale.ROOT;
                    String lowerName = f33.m(locale, !StringUtils2.isBlank(name) ? name : key, locale);
                    String key2 = (String) obj2;
                    String name2 = (String) map3.get(key2);
                    if (name2 == null) {
                        name2 = "";
                    }
                    i = Comparisons.compareValues(lowerName, (!StringUtils2.isBlank(name2) ? name2 : key2).toLowerCase(locale));
                } else {
                    i = compare4;
                }
                break;
            // On a tie, the cell whose column is closer to the reference cell held in extra comes
            // first. With a reference column of 3, columns 1 and 4 give distances 2 and 1, so
            // column 4 sorts first. Equal distances on opposite sides compare as equal.
            case 3:
                CollectionRomCell collectionRomCell = (CollectionRomCell) this.extra;
                Comparator comparator4 = (Comparator) this.base;
                int compare5 = ((DistanceComparator) comparator4).compare(obj, obj2);
                i = compare5 == 0 ? Comparisons.compareValues(Integer.valueOf(Math.abs(((CollectionRomCell) obj).column - collectionRomCell.column)), Integer.valueOf(Math.abs(((CollectionRomCell) obj2).column - collectionRomCell.column))) : compare5;
                break;
            // Same logic as kind 3: primary distance comparison, then absolute column distance to
            // the reference cell in extra.
            case 4:
                CollectionRomCell collectionRomCell2 = (CollectionRomCell) this.extra;
                Comparator comparator5 = (Comparator) this.base;
                int compare6 = ((DistanceComparator) comparator5).compare(obj, obj2);
                i = compare6 == 0 ? Comparisons.compareValues(Integer.valueOf(Math.abs(((CollectionRomCell) obj).column - collectionRomCell2.column)), Integer.valueOf(Math.abs(((CollectionRomCell) obj2).column - collectionRomCell2.column))) : compare6;
                break;
            // Ties are broken by ScraperSyncRunner.scoreOf on each item's title. When the title is
            // null, the text from ScraperSyncRunner.keyOf on the item's key is scored instead, so
            // items without a title still get a score.
            case 5:
                ScraperSyncRunner scraperSyncRunner = (ScraperSyncRunner) this.extra;
                Comparator comparator6 = (Comparator) this.base;
                int compare7 = ((MatchFilter) comparator6).compare(obj, obj2);
                int compare8;
                if (compare7 == 0) {
                    String str4 = ((ScoredItem) obj).title;
                    if (str4 == null) {
                        str4 = ScraperSyncRunner.keyOf(((ScoredItem) obj).key);
                    }
                    Integer scoreOf = ScraperSyncRunner.scoreOf(scraperSyncRunner, str4);
                    String str5 = ((ScoredItem) obj2).title;
                    if (str5 == null) {
                        str5 = ScraperSyncRunner.keyOf(((ScoredItem) obj2).key);
                    }
                    compare8 = Comparisons.compareValues(scoreOf, ScraperSyncRunner.scoreOf(scraperSyncRunner, str5));
                } else {
                    compare8 = compare7;
                }
                i = compare8;
                break;
            // The tie-break passes obj2's time before obj's, so the item with the larger timeOf
            // value sorts first.
            case 6:
                ScraperSyncRunner scraperSyncRunner2 = (ScraperSyncRunner) this.extra;
                Comparator comparator7 = (Comparator) this.base;
                int compare9 = ((TimeComparator) comparator7).compare(obj, obj2);
                i = compare9 == 0 ? Comparisons.compareValues(Long.valueOf(ScraperSyncRunner.timeOf(scraperSyncRunner2, (ScoredItem) obj2)), Long.valueOf(ScraperSyncRunner.timeOf(scraperSyncRunner2, (ScoredItem) obj))) : compare9;
                break;
            // This branch has no primary comparator. Order comes only from each Item's position in
            // the LinkedHashMap under AssetSource2.keyFor. Items whose key is absent get
            // Integer.MAX_VALUE and sort after all mapped items.
            case 7:
                Map map4 = (LinkedHashMap) this.extra;
                Integer num = (Integer) map4.get(AssetSource2.keyFor((Item) obj));
                if (num == null) {
                    num = Integer.MAX_VALUE;
                }
                Integer num2 = (Integer) map4.get(AssetSource2.keyFor((Item) obj2));
                i = Comparisons.compareValues(num, num2 == null ? Integer.MAX_VALUE : num2);
                break;
            // On a tie, tracks are ordered by AssetSource2.positionOf, smaller position first.
            case 8:
                AssetSource2 assetSource2 = (AssetSource2) this.extra;
                Comparator comparator9 = (Comparator) this.base;
                int compare10 = ((SortComparator) comparator9).compare(obj, obj2);
                i = compare10 == 0 ? Comparisons.compareValues(Integer.valueOf(AssetSource2.positionOf(assetSource2, (Track) obj)), Integer.valueOf(AssetSource2.positionOf(assetSource2, (Track) obj2))) : compare10;
                break;
            // On a tie, images are ordered by RankCalculator.rankOf of their extension, smaller
            // rank first.
            case 9:
                RankCalculator rankCalculator = (RankCalculator) this.extra;
                Comparator comparator10 = (Comparator) this.base;
                int compare11 = ((SortComparator) comparator10).compare(obj, obj2);
                i = compare11 == 0 ? Comparisons.compareValues(Integer.valueOf(RankCalculator.rankOf(rankCalculator, ((ResolvedImage) obj).extension)), Integer.valueOf(RankCalculator.rankOf(rankCalculator, ((ResolvedImage) obj2).extension))) : compare11;
                break;
            // The operands are String keys. On a tie they are ordered by KeyedItem2.rank,
            // ascending. A key with no entry gets Integer.MAX_VALUE, so with {a: rank 2} the keys
            // a and z compare as 2 against Integer.MAX_VALUE and a comes first.
            case 10:
                Map map5 = (LinkedHashMap) this.extra;
                Comparator comparator11 = (Comparator) this.base;
                int compare12 = ((KeyComparator) comparator11).compare(obj, obj2);
                if (compare12 == 0) {
                    KeyedItem2 keyedItem2 = (KeyedItem2) map5.get((String) obj);
                    Integer valueOf = keyedItem2 == null ? null : Integer.valueOf(keyedItem2.rank);
                    if (valueOf == null) {
                        valueOf = Integer.MAX_VALUE;
                    }
                    KeyedItem2 keyedItem22 = (KeyedItem2) map5.get((String) obj2);
                    Integer valueOf2 = keyedItem22 == null ? null : Integer.valueOf(keyedItem22.rank);
                    if (valueOf2 == null) {
                        valueOf2 = Integer.MAX_VALUE;
                    }
                    i = Comparisons.compareValues(valueOf, valueOf2);
                } else {
                    i = compare12;
                }
                break;
            // Same lookup as kind 10, but it reads KeyedItem2.count and is chained to another
            // MatchFilter as the primary comparator. Missing keys still sort last.
            case 11:
                Map map6 = (LinkedHashMap) this.extra;
                Comparator comparator12 = (Comparator) this.base;
                int compare13 = ((MatchFilter) comparator12).compare(obj, obj2);
                if (compare13 == 0) {
                    KeyedItem2 keyedItem23 = (KeyedItem2) map6.get((String) obj);
                    Integer valueOf3 = keyedItem23 == null ? null : Integer.valueOf(keyedItem23.count);
                    if (valueOf3 == null) {
                        valueOf3 = Integer.MAX_VALUE;
                    }
                    KeyedItem2 keyedItem24 = (KeyedItem2) map6.get((String) obj2);
                    Integer valueOf4 = keyedItem24 == null ? null : Integer.valueOf(keyedItem24.count);
                    if (valueOf4 == null) {
                        valueOf4 = Integer.MAX_VALUE;
                    }
                    i = Comparisons.compareValues(valueOf3, valueOf4);
                } else {
                    i = compare13;
                }
                break;
            // Identical to kind 10: KeyComparator first, then ascending rank with absent keys
            // last.
            case 12:
                Map map7 = (LinkedHashMap) this.extra;
                Comparator comparator13 = (Comparator) this.base;
                int compare14 = ((KeyComparator) comparator13).compare(obj, obj2);
                if (compare14 == 0) {
                    KeyedItem2 keyedItem25 = (KeyedItem2) map7.get((String) obj);
                    Integer valueOf5 = keyedItem25 == null ? null : Integer.valueOf(keyedItem25.rank);
                    if (valueOf5 == null) {
                        valueOf5 = Integer.MAX_VALUE;
                    }
                    KeyedItem2 keyedItem26 = (KeyedItem2) map7.get((String) obj2);
                    Integer valueOf6 = keyedItem26 == null ? null : Integer.valueOf(keyedItem26.rank);
                    if (valueOf6 == null) {
                        valueOf6 = Integer.MAX_VALUE;
                    }
                    i = Comparisons.compareValues(valueOf5, valueOf6);
                } else {
                    i = compare14;
                }
                break;
            // Identical to kind 11: chained MatchFilter first, then ascending count with absent
            // keys last.
            case 13:
                Map map8 = (LinkedHashMap) this.extra;
                Comparator comparator14 = (Comparator) this.base;
                int compare15 = ((MatchFilter) comparator14).compare(obj, obj2);
                if (compare15 == 0) {
                    KeyedItem2 keyedItem27 = (KeyedItem2) map8.get((String) obj);
                    Integer valueOf7 = keyedItem27 == null ? null : Integer.valueOf(keyedItem27.count);
                    if (valueOf7 == null) {
                        valueOf7 = Integer.MAX_VALUE;
                    }
                    KeyedItem2 keyedItem28 = (KeyedItem2) map8.get((String) obj2);
                    Integer valueOf8 = keyedItem28 == null ? null : Integer.valueOf(keyedItem28.count);
                    if (valueOf8 == null) {
                        valueOf8 = Integer.MAX_VALUE;
                    }
                    i = Comparisons.compareValues(valueOf7, valueOf8);
                } else {
                    i = compare15;
                }
                break;
            // Identical to kind 10 again, with the map in extra.
            case 14:
                Map map9 = (LinkedHashMap) this.extra;
                Comparator comparator15 = (Comparator) this.base;
                int compare16 = ((KeyComparator) comparator15).compare(obj, obj2);
                if (compare16 == 0) {
                    KeyedItem2 keyedItem29 = (KeyedItem2) map9.get((String) obj);
                    Integer valueOf9 = keyedItem29 == null ? null : Integer.valueOf(keyedItem29.rank);
                    if (valueOf9 == null) {
                        valueOf9 = Integer.MAX_VALUE;
                    }
                    KeyedItem2 keyedItem210 = (KeyedItem2) map9.get((String) obj2);
                    Integer valueOf10 = keyedItem210 == null ? null : Integer.valueOf(keyedItem210.rank);
                    if (valueOf10 == null) {
                        valueOf10 = Integer.MAX_VALUE;
                    }
                    i = Comparisons.compareValues(valueOf9, valueOf10);
                } else {
                    i = compare16;
                }
                break;
            // KeyComparator first, then ascending KeyedItem2.count. With {a: count 5}, the keys a
            // and z compare as 5 against Integer.MAX_VALUE, so a comes first.
            case 15:
                Map map10 = (LinkedHashMap) this.extra;
                Comparator comparator16 = (Comparator) this.base;
                int compare17 = ((KeyComparator) comparator16).compare(obj, obj2);
                if (compare17 == 0) {
                    KeyedItem2 keyedItem211 = (KeyedItem2) map10.get((String) obj);
                    Integer valueOf11 = keyedItem211 == null ? null : Integer.valueOf(keyedItem211.count);
                    if (valueOf11 == null) {
                        valueOf11 = Integer.MAX_VALUE;
                    }
                    KeyedItem2 keyedItem212 = (KeyedItem2) map10.get((String) obj2);
                    Integer valueOf12 = keyedItem212 == null ? null : Integer.valueOf(keyedItem212.count);
                    if (valueOf12 == null) {
                        valueOf12 = Integer.MAX_VALUE;
                    }
                    i = Comparisons.compareValues(valueOf11, valueOf12);
                } else {
                    i = compare17;
                }
                break;
            // The operands are numbers, and each one's longValue is the map key. On a tie, games
            // are compared by title, passed through f33.m with Locale.ROOT. A missing summary or a
            // null title is compared as the empty string.
            case 16:
                Map map11 = (LinkedHashMap) this.extra;
                Comparator comparator17 = (Comparator) this.base;
                int compare18 = ((MatchFilter) comparator17).compare(obj, obj2);
                if (compare18 == 0) {
                    GameSummary gameSummary = (GameSummary) map11.get(((Number) obj).longValue());
                    String str6 = gameSummary == null ? null : gameSummary.title;
                    if (str6 != null) {
                        Locale locale2 = Locale.ROOT;
                        str6 = f33.m(locale2, str6, locale2);
                    }
                    if (str6 == null) {
                        str6 = "";
                    }
                    GameSummary gameSummary2 = (GameSummary) map11.get(((Number) obj2).longValue());
                    String str7 = gameSummary2 == null ? null : gameSummary2.title;
                    if (str7 != null) {
                        Locale locale3 = Locale.ROOT;
                        str7 = f33.m(locale3, str7, locale3);
                    }
                    if (str7 == null) {
                        str7 = "";
                    }
                    i = Comparisons.compareValues(str6, str7);
                } else {
                    i = compare18;
                }
                break;
            // The operands are swapped in the tie-break: obj2's has-achievements flag is passed
            // first. This reverses the order the flags would get with obj first. A missing summary
            // counts as having none.
            case 17:
                Map map12 = (LinkedHashMap) this.extra;
                Comparator comparator18 = (Comparator) this.base;
                int compare19 = ((KeyComparator) comparator18).compare(obj, obj2);
                if (compare19 == 0) {
                    GameSummary gameSummary3 = (GameSummary) map12.get(((Number) obj2).longValue());
                    Boolean valueOf13 = gameSummary3 != null && gameSummary3.totalAchievements > 0;
                    GameSummary gameSummary4 = (GameSummary) map12.get(((Number) obj).longValue());
                    i = Comparisons.compareValues(valueOf13, gameSummary4 != null && gameSummary4.totalAchievements > 0);
                } else {
                    i = compare19;
                }
                break;
            // Ties are broken by earned achievements, with obj2's count passed first, so the
            // larger count sorts first. A missing summary counts as 0. For example, 7 against a
            // missing entry puts the game with 7 first.
            case 18:
                Map map13 = (LinkedHashMap) this.extra;
                Comparator comparator19 = (Comparator) this.base;
                int compare20 = ((MatchFilter) comparator19).compare(obj, obj2);
                if (compare20 == 0) {
                    GameSummary gameSummary5 = (GameSummary) map13.get(((Number) obj2).longValue());
                    Long valueOf14 = gameSummary5 == null ? 0L : Long.valueOf(gameSummary5.earnedAchievements);
                    GameSummary gameSummary6 = (GameSummary) map13.get(((Number) obj).longValue());
                    i = Comparisons.compareValues(valueOf14, gameSummary6 == null ? 0L : Long.valueOf(gameSummary6.earnedAchievements));
                } else {
                    i = compare20;
                }
                break;
            // This branch has no primary comparator. Each FetchOptions is scored against the
            // RomItem held in extra using its title and aliases. obj2's score is passed first, so
            // the candidate with the higher FuzzyTitleMatcher score sorts first.
            case 19:
                SteamGridDbIconScraper iconScraper = (SteamGridDbIconScraper) this.base;
                RomItem romItem = (RomItem) this.extra;
                FetchOptions fetchOptions = (FetchOptions) obj2;
                Integer score = FuzzyTitleMatcher.scoreCandidate(romItem, fetchOptions.title, LogSource.EMPTY, fetchOptions.aliases, null);
                FetchOptions fetchOptions2 = (FetchOptions) obj;
                i = Comparisons.compareValues(score, FuzzyTitleMatcher.scoreCandidate(romItem, fetchOptions2.title, LogSource.EMPTY, fetchOptions2.aliases, null));
                break;
            // On a tie, each FetchOptions.key is looked up, and ArtworkSource.countOf of the
            // resolved asset is compared, with obj2's count passed first so more assets sort
            // first. A missing key counts as 0. For example, obj with 3 assets against obj2 with
            // none gives compareValues(0, 3), which is negative, so obj comes first.
            case 20:
                Map map14 = (Map) this.extra;
                Comparator comparator20 = (Comparator) this.base;
                int compare21 = ((SortKeyComparator) comparator20).compare(obj, obj2);
                if (compare21 == 0) {
                    ArtworkSource.ResolvedAsset resolvedAsset = (ArtworkSource.ResolvedAsset) map14.get(((FetchOptions) obj2).key);
                    Integer valueOf15 = resolvedAsset == null ? null : Integer.valueOf(ArtworkSource.countOf(resolvedAsset));
                    if (valueOf15 == null) {
                        valueOf15 = 0;
                    }
                    ArtworkSource.ResolvedAsset resolvedAsset2 = (ArtworkSource.ResolvedAsset) map14.get(((FetchOptions) obj).key);
                    Integer valueOf16 = resolvedAsset2 == null ? null : Integer.valueOf(ArtworkSource.countOf(resolvedAsset2));
                    if (valueOf16 == null) {
                        valueOf16 = 0;
                    }
                    i = Comparisons.compareValues(valueOf15, valueOf16);
                } else {
                    i = compare21;
                }
                break;
            // Reached for any kind outside 0 through 20. On a tie, images are ordered by
            // OffsetCalculator.offsetOf of their extension, smaller offset first.
            default:
                OffsetCalculator offsetCalculator = (OffsetCalculator) this.extra;
                Comparator comparator21 = (Comparator) this.base;
                int compare22 = ((RangeComparator) comparator21).compare(obj, obj2);
                i = compare22 == 0 ? Comparisons.compareValues(Integer.valueOf(OffsetCalculator.offsetOf(offsetCalculator, ((GamesDbVisualImage) obj).extension)), Integer.valueOf(OffsetCalculator.offsetOf(offsetCalculator, ((GamesDbVisualImage) obj2).extension))) : compare22;
                break;
        }
        return i;
    }

    /**
     * Nothing checks that base and extra match the types the chosen kind casts to. The caller must
     * pair them correctly, or compare will throw.
     */
    public MatchFilter(int kind, Object base, Object extra) {
        this.kind = kind;
        this.base = base;
        this.extra = extra;
    }

    /**
     * Fixes kind to 7. The LinkedHashMap becomes the position lookup that branch 7 reads from
     * extra.
     */
    public MatchFilter(LinkedHashMap map, AssetSource2 assetSource2) {
        this.kind = 7;
        this.extra = map;
        this.base = assetSource2;
    }
}
