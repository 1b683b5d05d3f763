/*
 * Answers one of twenty lookup branches against a single LinkedHashMap, with the branch chosen by
 * the mode fixed at construction. Some branches fetch a value and give a default when it is
 * missing, and some test membership. Others format a key with grid coordinates and a size, or
 * build EarnedAchievement or HomeLayoutTile objects. Modes 14–17 read fields from
 * CollectionsCapacity.b0. Each mode casts both the argument and the stored values to its own
 * types, so callers must supply a matching map or get a ClassCastException.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

import org.retroachivements.api.data.pojo.user.GetUserSummary;

public final class MapLookupFunction implements Function1 {
    // Selects which lookup b() performs against the table.
    public final int mode;
    /**
     * b() itself only calls get and containsKey on this map, apart from passing it to
     * CollectionsCapacity.b0.
     */
    public final LinkedHashMap table;

    public MapLookupFunction(LinkedHashMap map, int mode) {
        this.mode = mode;
        this.table = map;
    }

    @Override
    public final Object b(Object obj) {
        LinkedHashMap linkedHashMap = this.table;
        switch (mode) {
            case 0: {
                KeyedItem2 item = (KeyedItem2) obj;
                String key = item.a;
                int column = item.b;
                int row = item.c;
                // A key missing from the table gets the size "1x1". The key, column, row and size
                // are then joined through CommonUtils.k; for example, key "a", column 2 and row 3
                // give the builder text "a@2,3".
                String size = (String) linkedHashMap.get(key);
                if (size == null) {
                    size = "1x1";
                }
                return CommonUtils.k(new StringBuilder().append(key).append("@").append(column).append(",").append(row), "/", size);
            }
            case 1: {
                String key = (String) obj;
                // Modes 1 and 3 are identical. A missing key yields EmptyList3.i rather than null,
                // wrapped in IndexedIterable with first argument 1.
                List list = (List) linkedHashMap.get(key);
                if (list == null) {
                    list = EmptyList3.i;
                }
                return new IndexedIterable(1, list);
            }
            case 2: {
                String key = (String) obj;
                return Boolean.valueOf(linkedHashMap.containsKey(key));
            }
            case 3: {
                String key = (String) obj;
                List list = (List) linkedHashMap.get(key);
                if (list == null) {
                    list = EmptyList3.i;
                }
                return new IndexedIterable(1, list);
            }
            case 4: {
                GetUserSummary.Achievement achievement = (GetUserSummary.Achievement) obj;
                String awarded = StringUtils2.v0(achievement.getDateAwarded()).toString();
                boolean hardcore = achievement.getHardcoreAchieved() != 0;
                long achievementId = achievement.getAchievementId();
                // A negative id is raised to 0. The same clamp applies to gameId, and to points at
                // the constructor call; for example, points -5 becomes 0.
                if (achievementId < 0) {
                    achievementId = 0;
                }
                String title = achievement.getTitle();
                String description = achievement.getDescription();
                String badgeName = achievement.getBadgeName();
                String badgeUrl = CoroutineHelper.e(achievement.getBadgeName());
                String gameTitle = achievement.getGameTitle();
                long gameId = achievement.getGameId();
                if (gameId < 0) {
                    gameId = 0;
                }
                // This lookup uses the unclamped game id boxed as a Long, so this mode expects
                // Long keys, and a negative id is looked up as it is. A missing entry becomes an
                // empty string.
                String gameExtra = (String) linkedHashMap.get(Long.valueOf(achievement.getGameId()));
                if (gameExtra == null) {
                    gameExtra = "";
                }
                long points = achievement.getPoints();
                return new EarnedAchievement(awarded, hardcore, achievementId, title, description, badgeName, badgeUrl, gameTitle, gameId, gameExtra, points < 0 ? 0 : points);
            }
            case 5: {
                KeyedItem2 item = (KeyedItem2) obj;
                String key = item.a;
                CopyResult size = (CopyResult) linkedHashMap.get(key);
                if (size == null) {
                    // A missing size defaults to CopyResult(1, 1). For example, b 2, c 3 and size
                    // 2x1 give s0(12, key) followed by "@2,3/2x1".
                    size = new CopyResult(1, 1);
                }
                return StringUtils2.s0(12, key) + "@" + item.b + "," + item.c + "/" + size.i + "x" + size.j;
            }
            case 6: {
                CopyResult pair = (CopyResult) obj;
                HomeLayoutItem homeLayoutItem = (HomeLayoutItem) pair.i;
                String rawId = (String) pair.j;
                // An entry key exists only when StringUtils2.a0("rom-", rawId) differs from rawId
                // and StringUtils2.T returns false for it; otherwise this mode returns null and
                // builds no tile.
                String strippedId = StringUtils2.a0("rom-", rawId);
                String entryKey = null;
                if (!strippedId.equals(rawId) && !StringUtils2.T(strippedId)) {
                    entryKey = strippedId;
                }
                if (entryKey == null) {
                    return null;
                }
                EntryRef entryRef = (EntryRef) linkedHashMap.get(entryKey);
                // When entryKey finds nothing, the same test runs on homeLayoutItem.a, and that
                // key is looked up instead if it qualifies. The tile still carries entryKey from
                // rawId.
                if (entryRef == null) {
                    String itemKey = StringUtils2.a0("rom-", homeLayoutItem.a);
                    String fallbackKey = null;
                    if (!itemKey.equals(homeLayoutItem.a) && !StringUtils2.T(itemKey)) {
                        fallbackKey = itemKey;
                    }
                    if (fallbackKey != null) {
                        entryRef = (EntryRef) linkedHashMap.get(fallbackKey);
                    } else {
                        entryRef = null;
                    }
                }
                int widthSpan = MathUtil.D(homeLayoutItem.e, 1, 3);
                int heightSpan = MathUtil.D(homeLayoutItem.f, 1, 3);
                // With no EntryRef, the three flags default to true and extra stays null.
                boolean firstFlag = entryRef != null ? entryRef.d : true;
                boolean secondFlag = entryRef != null ? entryRef.e : true;
                boolean thirdFlag = entryRef != null ? entryRef.h : true;
                Integer extra = null;
                if (entryRef != null) {
                    extra = entryRef.i;
                }
                return new HomeLayoutTile(entryKey, widthSpan, heightSpan, firstFlag, secondFlag, thirdFlag, extra);
            }
            case 7: {
                String key = (String) obj;
                KeyedItem2 item = (KeyedItem2) linkedHashMap.get(key);
                // Modes 7–12 read one coordinate of the stored KeyedItem2: c for modes 7, 10 and
                // 11, and b for modes 8, 9 and 12. A missing key yields Integer.MAX_VALUE, which
                // no stored int exceeds.
                return item != null ? Integer.valueOf(item.c) : Integer.valueOf(Integer.MAX_VALUE);
            }
            case 8: {
                String key = (String) obj;
                KeyedItem2 item = (KeyedItem2) linkedHashMap.get(key);
                return item != null ? Integer.valueOf(item.b) : Integer.valueOf(Integer.MAX_VALUE);
            }
            case 9: {
                String key = (String) obj;
                KeyedItem2 item = (KeyedItem2) linkedHashMap.get(key);
                return item != null ? Integer.valueOf(item.b) : Integer.valueOf(Integer.MAX_VALUE);
            }
            case 10: {
                String key = (String) obj;
                KeyedItem2 item = (KeyedItem2) linkedHashMap.get(key);
                return item != null ? Integer.valueOf(item.c) : Integer.valueOf(Integer.MAX_VALUE);
            }
            case 11: {
                String key = (String) obj;
                KeyedItem2 item = (KeyedItem2) linkedHashMap.get(key);
                return item != null ? Integer.valueOf(item.c) : Integer.valueOf(Integer.MAX_VALUE);
            }
            case 12: {
                String key = (String) obj;
                KeyedItem2 item = (KeyedItem2) linkedHashMap.get(key);
                return item != null ? Integer.valueOf(item.b) : Integer.valueOf(Integer.MAX_VALUE);
            }
            case 13: {
                KeyedItem2 item = (KeyedItem2) obj;
                // Unlike mode 2, the key tested here is item.a taken from a KeyedItem2.
                return Boolean.valueOf(linkedHashMap.containsKey(item.a));
            }
            case 14: {
                KeyedItem2 item = (KeyedItem2) obj;
                // Modes 14–17 each call CollectionsCapacity.b0 afresh and read one field. Here, a
                // true preservesAnchor maps to 0 and false maps to 1.
                return ((HomeResizeOriginImpact) CollectionsCapacity.b0(item, linkedHashMap)).preservesAnchor ? Integer.valueOf(0) : Integer.valueOf(1);
            }
            case 15: {
                KeyedItem2 item = (KeyedItem2) obj;
                return ((HomeResizeOriginImpact) CollectionsCapacity.b0(item, linkedHashMap)).hitCount;
            }
            case 16: {
                KeyedItem2 item = (KeyedItem2) obj;
                return ((HomeResizeOriginImpact) CollectionsCapacity.b0(item, linkedHashMap)).hitArea;
            }
            case 17: {
                KeyedItem2 item = (KeyedItem2) obj;
                return ((HomeResizeOriginImpact) CollectionsCapacity.b0(item, linkedHashMap)).targetShift;
            }
            case 18: {
                KeyedItem2 item = (KeyedItem2) obj;
                // Returns null for a missing key.
                return (DashboardEntry) linkedHashMap.get(item.a);
            }
            default: {
                KeyedItem2 item = (KeyedItem2) obj;
                // Any mode outside 0–18 lands here. A missing key gives null, which is not a
                // DashboardEntryMarker, so the result is true.
                return Boolean.valueOf(!(linkedHashMap.get(item.a) instanceof DashboardEntryMarker));
            }
        }
    }
}
