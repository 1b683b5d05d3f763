/*
 * Packs many unrelated orderings into one Comparator and picks one by the kind fixed at
 * construction. Each case casts both arguments to the type it expects and hands one derived key
 * per item to Depth.compareValues. Cases that pass the second item's key first reverse the order
 * of those that pass the first item's key first. Kinds outside 0 to 28 fall through the switch to
 * an ordering of path strings by a number found in their last segment, and items of the wrong type
 * fail with a ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MultiKeyComparator implements Comparator {
    /**
     * Chooses the case in compare; being final, it makes one instance apply the same ordering
     * every time.
     */
    public final int kind;

    public MultiKeyComparator(int n) {
        this.kind = n;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.kind) {
            // Orders map entries by their keys, which must be Strings or the cast fails.
            case 28: {
                return Depth.compareValues((String)((Map.Entry)object).getKey(), (String)((Map.Entry)object2).getKey());
            }
            // Kinds 27, 23 and 20 are identical: achievement sort keys, built with the flag true,
            // compared in reverse.
            case 27: {
                return Depth.compareValues(AchievementHolder.sortKey((RAAchievement)object2, true), AchievementHolder.sortKey((RAAchievement)object, true));
            }
            // Kinds 26, 24 and 22 compare only whether each timestamp is positive, in reverse, so
            // entries that share that flag are not told apart here.
            case 26: {
                PageEntryRef pageEntryRef = (PageEntryRef)object;
                PageEntryRef pageEntryRef2 = (PageEntryRef)object2;
                return Depth.compareValues(pageEntryRef2.timestamp > 0L, pageEntryRef.timestamp > 0L);
            }
            // Kinds 25, 21, 19 and 16 likewise pass the second item's key first, reversing the
            // order by sortKey, priority, text length and span count.
            case 25: {
                return Depth.compareValues(((SortedEntry)object2).sortKey, ((SortedEntry)object).sortKey);
            }
            case 24: {
                RetroAchievementsGameProgress retroAchievementsGameProgress = (RetroAchievementsGameProgress)object;
                RetroAchievementsGameProgress retroAchievementsGameProgress2 = (RetroAchievementsGameProgress)object2;
                return Depth.compareValues(retroAchievementsGameProgress2.timestamp > 0L, retroAchievementsGameProgress.timestamp > 0L);
            }
            case 23: {
                return Depth.compareValues(AchievementHolder.sortKey((RAAchievement)object2, true), AchievementHolder.sortKey((RAAchievement)object, true));
            }
            case 22: {
                AchievementEntry entry = (AchievementEntry)object;
                AchievementEntry entry2 = (AchievementEntry)object2;
                return Depth.compareValues(entry2.timestamp > 0L, entry.timestamp > 0L);
            }
            case 21: {
                return Depth.compareValues(((CandidateHashes)object2).priority, ((CandidateHashes)object).priority);
            }
            case 20: {
                return Depth.compareValues(AchievementHolder.sortKey((RAAchievement)object2, true), AchievementHolder.sortKey((RAAchievement)object, true));
            }
            case 19: {
                return Depth.compareValues(((TextMatch)object2).text.length(), ((TextMatch)object).text.length());
            }
            case 18: {
                // Passes the first item's position first, the opposite direction to kind 25.
                return Depth.compareValues(((SortableResult)object).entry.position, ((SortableResult)object2).entry.position);
            }
            case 17: {
                // The casts only require both items to be AnimationProperty; the compared values
                // are constant, so the outcome never depends on the items.
                AnimationProperty animationProperty = (AnimationProperty)object2;
                animationProperty = (AnimationProperty)object;
                return Depth.compareValues(Integer.valueOf(0), Integer.valueOf(0));
            }
            case 16: {
                return Depth.compareValues(((ModelItem)object2).getSpanCount(), ((ModelItem)object).getSpanCount());
            }
            case 15: {
                // Each value must be a Number; intValue truncates fractions, so 2.9 and 2 compare
                // as equal.
                return Depth.compareValues(((Number)((CopyResult)object).value).intValue(), ((Number)((CopyResult)object2).value).intValue());
            }
            case 14: {
                RankedEntry entry = (RankedEntry)object;
                RankedEntry entry2 = (RankedEntry)object2;
                // Returns the raw difference, whose sign alone carries meaning under the
                // Comparator contract: priorities 3 and 7 give -4, so the lower priority sorts
                // first.
                return entry.priority - entry2.priority;
            }
            case 13: {
                // Kinds 13, 12 and 11 compare configs and tiles by their order field, first item's
                // key first.
                return Depth.compareValues(((HomeTabConfig)object).order, ((HomeTabConfig)object2).order);
            }
            case 12: {
                return Depth.compareValues(((HomeWidgetConfig)object).order, ((HomeWidgetConfig)object2).order);
            }
            case 11: {
                return Depth.compareValues(((RomTile)object).order, ((RomTile)object2).order);
            }
            case 10: {
                // Kinds 10 and 9 are the same: files compared by absolute path length, so a
                // relative path is measured after it is resolved against the working directory.
                int n = ((File)object).getAbsolutePath().length();
                return Depth.compareValues(n, ((File)object2).getAbsolutePath().length());
            }
            case 9: {
                int n = ((File)object).getAbsolutePath().length();
                return Depth.compareValues(n, ((File)object2).getAbsolutePath().length());
            }
            case 8: {
                // Ranks keys as roms_layout_options 0, active_tasks 1,
                // rom_browser_root_action_grid 2 and any other key 4, then compares the ranks;
                // active_tasks against an unlisted key compares 1 with 4.
                KeyedItem keyedItem = (KeyedItem)object;
                String key = keyedItem.key;
                int n = key.hashCode();
                // The hashCode test only narrows the candidates and equals decides, so a different
                // key that shares a hash still gets rank 4.
                int rank = n != -932736603 ? (n != -280018024 ? (n == 1768325397 && key.equals("active_tasks") ? 1 : 4) : (key.equals("rom_browser_root_action_grid") ? 2 : 4)) : (key.equals("roms_layout_options") ? 0 : 4);
                keyedItem = (KeyedItem)object2;
                String key2 = keyedItem.key;
                n = key2.hashCode();
                int rank2 = n != -932736603 ? (n != -280018024 ? (n == 1768325397 && key2.equals("active_tasks") ? 1 : 4) : (key2.equals("rom_browser_root_action_grid") ? 2 : 4)) : (key2.equals("roms_layout_options") ? 0 : 4);
                return Depth.compareValues(Integer.valueOf(rank), Integer.valueOf(rank2));
            }
            case 7: {
                KeyedItem keyedItem = (KeyedItem)object;
                String key = keyedItem.key;
                int n = key.hashCode();
                // Here general_layout_options ranks 0 and active_tasks 1, while
                // platform_root_action_grid and every unlisted key both rank 2 and so tie.
                int rank = n != -2025889250 ? (n != 1362351808 ? (n == 1768325397 && key.equals("active_tasks") ? 1 : 2) : (key.equals("general_layout_options") ? 0 : 2)) : (key.equals("platform_root_action_grid") ? 2 : 2);
                keyedItem = (KeyedItem)object2;
                String key2 = keyedItem.key;
                n = key2.hashCode();
                int rank2 = n != -2025889250 ? (n != 1362351808 ? (n == 1768325397 && key2.equals("active_tasks") ? 1 : 2) : (key2.equals("general_layout_options") ? 0 : 2)) : (key2.equals("platform_root_action_grid") ? 2 : 2);
                return Depth.compareValues(Integer.valueOf(rank), Integer.valueOf(rank2));
            }
            case 6: {
                // Kinds 6, 5 and 4 compare names or labels ignoring case: the second is
                // lower-cased with Locale.ROOT and the first goes through StringUtils.lowerCase
                // with the same locale, so the device's default locale does not sway the result.
                NamedItem namedItem = (NamedItem)object;
                String string = namedItem.name;
                Locale locale = Locale.ROOT;
                string = StringUtils.lowerCase(locale, string, locale);
                namedItem = (NamedItem)object2;
                String string2 = namedItem.name;
                string2 = string2.toLowerCase(locale);
                return Depth.compareValues(string, string2);
            }
            case 5: {
                DetectedRomFolder detectedRomFolder = (DetectedRomFolder)object;
                String string = detectedRomFolder.name;
                Locale locale = Locale.ROOT;
                string = StringUtils.lowerCase(locale, string, locale);
                detectedRomFolder = (DetectedRomFolder)object2;
                String string2 = detectedRomFolder.name;
                string2 = string2.toLowerCase(locale);
                return Depth.compareValues(string, string2);
            }
            case 4: {
                AppInfo2 appInfo2 = (AppInfo2)object;
                String string = appInfo2.label;
                Locale locale = Locale.ROOT;
                string = StringUtils.lowerCase(locale, string, locale);
                appInfo2 = (AppInfo2)object2;
                String string2 = appInfo2.label.toLowerCase(locale);
                return Depth.compareValues(string, string2);
            }
            case 3: {
                // Kinds 3, 1 and 0 are identical: notification sort keys in reverse.
                return Depth.compareValues(((SystemNotificationItem)object2).sortKey, ((SystemNotificationItem)object).sortKey);
            }
            case 2: {
                // Each argument is a list of notification items; the largest sortKey of each is
                // found with compareTo and the two maxima are compared with object2's first. For
                // lists with keys [3, 7] and [5], the call compares 5 with 7.
                List list = (List)object2;
                Iterator iterator = list.iterator();
                // An empty list ends in DateUtils.throwNoSuchElement, and the return 0 after it is
                // reached only if that call returns.
                if (!iterator.hasNext()) {
                    DateUtils.throwNoSuchElement();
                    return 0;
                }
                Comparable comparable = ((SystemNotificationItem)iterator.next()).sortKey;
                while (iterator.hasNext()) {
                    Comparable comparable2 = ((SystemNotificationItem)iterator.next()).sortKey;
                    // A later key replaces the current one only when strictly greater, so among
                    // equal maxima the first is kept.
                    if (comparable.compareTo(comparable2) >= 0) continue;
                    comparable = comparable2;
                }
                List list2 = (List)object;
                Iterator iterator2 = list2.iterator();
                if (!iterator2.hasNext()) {
                    DateUtils.throwNoSuchElement();
                    return 0;
                }
                Comparable comparable3 = ((SystemNotificationItem)iterator2.next()).sortKey;
                while (iterator2.hasNext()) {
                    Comparable comparable4 = ((SystemNotificationItem)iterator2.next()).sortKey;
                    if (comparable3.compareTo(comparable4) >= 0) continue;
                    comparable3 = comparable4;
                }
                return Depth.compareValues(comparable, comparable3);
            }
            case 1: {
                return Depth.compareValues(((SystemNotificationItem)object2).sortKey, ((SystemNotificationItem)object).sortKey);
            }
            case 0: {
                return Depth.compareValues(((SystemNotificationItem)object2).sortKey, ((SystemNotificationItem)object).sortKey);
            }
        }
        // Orders paths by the number captured from their last segment; paths without one sort last.
        Integer fallback = Integer.MAX_VALUE;
        // Reached for any kind outside 0 to 28, and both arguments must then be Strings.
        String string = (String)object;
        RegexPattern pattern = PathPatterns.numberPattern;
        RegexMatch regexMatch = RegexPattern.find(pattern, StringUtils2.substringAfterLast('/', string, string));
        String group;
        Integer number;
        // No match, no group 1, or a group that does not parse as a base-10 int all give
        // Integer.MAX_VALUE.
        if (regexMatch == null || (group = (String)ListUtils.getOrNull(1, regexMatch.getGroups())) == null || (number = NumberParsing.parseIntOrNull(10, group)) == null) {
            number = fallback;
        }
        String string2 = (String)object2;
        RegexMatch regexMatch2 = RegexPattern.find(pattern, StringUtils2.substringAfterLast('/', string2, string2));
        // The second path gets the same fallback through nested checks; two paths without a number
        // tie, as does a path whose number is exactly Integer.MAX_VALUE.
        Integer number2 = fallback;
        if (regexMatch2 != null) {
            String group2 = (String)ListUtils.getOrNull(1, regexMatch2.getGroups());
            if (group2 != null) {
                Integer parsed = NumberParsing.parseIntOrNull(10, group2);
                if (parsed != null) {
                    number2 = parsed;
                }
            }
        }
        // Comparing parsed Integers weighs a captured 12 against a 3 by value rather than by its
        // characters.
        return Depth.compareValues(number, number2);
    }
}
