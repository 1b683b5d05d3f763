/*
 * Single Comparator holding many orderings, chosen by comparatorId. Each case casts both arguments
 * to its own type, so the id must match the element type or compare throws ClassCastException.
 * Cases that pass b before a sort by the compared field in descending order. Ids above 28 or below
 * 0 fall to the default branch.
 */
package unnamed;

import android.view.Display;
import android.view.View;

import com.calnovik.discord.DiscordMessage;
import com.calnovik.launcher.playtime.PlaytimeEntry;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.retroachivements.api.data.pojo.game.GetGameExtended;

public final class SortComparator implements Comparator {
   public final int comparatorId;

   public SortComparator(int comparatorId) {
      this.comparatorId = comparatorId;
   }

   @Override
   public final int compare(Object a, Object b) {
      switch (this.comparatorId) {
         case 0: {
            Locale locale = Locale.ROOT;
            String s = LocaleText.lowerCase(locale, ((RomItem) a).displayName, locale);
            String s1 = ((RomItem) b).displayName.toLowerCase(locale);
            return ComparisonsKt.compareValues(s, s1);
         }
         case 1: {
            Locale locale = Locale.ROOT;
            String s = LocaleText.lowerCase(locale, ((RomItem) a).displayName, locale);
            String s1 = ((RomItem) b).displayName.toLowerCase(locale);
            return ComparisonsKt.compareValues(s, s1);
         }
         case 2: {
            Integer max = Integer.MAX_VALUE;
            SortOrder order = ((OrderedEntry) a).order;
            Integer first;
            // An entry with no order or no primaryOrder gets Integer.MAX_VALUE, so it falls after
            // any entry that has one. For example, 3 against a missing value compares 3 with
            // 2147483647.
            if (order == null || (first = order.primaryOrder) == null) {
               first = max;
            }
            SortOrder order1 = ((OrderedEntry) b).order;
            if (order1 != null) {
               Integer first1 = order1.primaryOrder;
               if (first1 != null) {
                  max = first1;
               }
            }
            return ComparisonsKt.compareValues(first, max);
         }
         case 3: {
            Integer max = Integer.MAX_VALUE;
            SortOrder order = ((OrderedEntry) a).order;
            Integer second;
            // Works like the previous case, but on secondaryOrder.
            if (order == null || (second = order.secondaryOrder) == null) {
               second = max;
            }
            SortOrder order1 = ((OrderedEntry) b).order;
            if (order1 != null) {
               Integer second1 = order1.secondaryOrder;
               if (second1 != null) {
                  max = second1;
               }
            }
            return ComparisonsKt.compareValues(second, max);
         }
         case 4: {
            int[] resourceIds = ViewSupport.resourceIds;
            float aOffset = ViewPosition.offset((View) a);
            float bOffset = ViewPosition.offset((View) b);
            // This case compares directly, not through compareValues: a larger offset sorts first,
            // and equal or NaN offsets compare as 0.
            return aOffset > bOffset ? -1 : (aOffset < bOffset ? 1 : 0);
         }
         case 5:
            return ComparisonsKt.compareValues(((PlaytimeEntry) a).getEntryId(), ((PlaytimeEntry) b).getEntryId());
         case 6:
            // A JSON object without capturedAt counts as 0.
            return ComparisonsKt.compareValues(((JSONObject) a).optLong("capturedAt", 0L), ((JSONObject) b).optLong("capturedAt", 0L));
         case 7:
            return ComparisonsKt.compareValues(((JSONObject) a).optLong("capturedAt", 0L), ((JSONObject) b).optLong("capturedAt", 0L));
         case 8:
            return ComparisonsKt.compareValues(((File) a).getName(), ((File) b).getName());
         case 9:
            // Displays are ordered by whether their id is nonzero, not by the id itself, so all
            // nonzero ids compare equal.
            return ComparisonsKt.compareValues(((Display) a).getDisplayId() != 0, ((Display) b).getDisplayId() != 0);
         case 10: {
            Locale locale = Locale.ROOT;
            String s = LocaleText.lowerCase(locale, ((AppInfo2) a).name, locale);
            String s1 = ((AppInfo2) b).name.toLowerCase(locale);
            return ComparisonsKt.compareValues(s, s1);
         }
         case 11:
            // b comes first, so higher points sort earlier; the score, bitrate and match-score
            // cases reverse the order the same way.
            return ComparisonsKt.compareValues(((AchievementData) b).points, ((AchievementData) a).points);
         case 12:
            return ComparisonsKt.compareValues(((GetGameExtended.Response.Achievement) a).getDisplayOrder(), ((GetGameExtended.Response.Achievement) b).getDisplayOrder());
         case 13:
            return ComparisonsKt.compareValues(((ScoredItem) b).score, ((ScoredItem) a).score);
         case 14:
            return ComparisonsKt.compareValues(((Track) b).bitrate, ((Track) a).bitrate);
         case 15: {
            ResolvedImage image = (ResolvedImage) b;
            ResolvedImage image1 = (ResolvedImage) a;
            // The area is computed in long, because two int sides of 50000 give 2,500,000,000,
            // which would overflow int.
            return ComparisonsKt.compareValues((long) image.width * image.height, (long) image1.width * image1.height);
         }
         case 16: {
            SortableItem item = (SortableItem) a;
            SortableItem item1 = (SortableItem) b;
            int result = ObjectEquality.compareInt(item.y, item1.y);
            // Items with equal y fall back to their hash codes, so distinct items are unlikely to
            // compare as equal.
            return result == 0 ? ObjectEquality.compareInt(item.hashCode(), item1.hashCode()) : result;
         }
         case 17: {
            RegenerationDefaults defaults = RegenerationHelper.defaults;
            // Pending work is ordered by the value RegenerationHelper.priority computes for each
            // item.
            return ComparisonsKt.compareValues(RegenerationHelper.priority((PendingWork) a), RegenerationHelper.priority((PendingWork) b));
         }
         case 18:
            return ComparisonsKt.compareValues(((CacheFileSnapshot) a).lastModified, ((CacheFileSnapshot) b).lastModified);
         case 19:
            return ComparisonsKt.compareValues(((ProfileMatch) b).score, ((ProfileMatch) a).score);
         case 20:
            // Cases 20 to 24 all order displays by raw id.
            return ComparisonsKt.compareValues(((Display) a).getDisplayId(), ((Display) b).getDisplayId());
         case 21:
            return ComparisonsKt.compareValues(((Display) a).getDisplayId(), ((Display) b).getDisplayId());
         case 22:
            return ComparisonsKt.compareValues(((Display) a).getDisplayId(), ((Display) b).getDisplayId());
         case 23:
            return ComparisonsKt.compareValues(((Display) a).getDisplayId(), ((Display) b).getDisplayId());
         case 24:
            return ComparisonsKt.compareValues(((Display) a).getDisplayId(), ((Display) b).getDisplayId());
         case 25: {
            Long timestampMs = ((DiscordMessage) a).getTimestampMs();
            // A message without a timestamp counts as 0.
            Long aTime = timestampMs != null ? timestampMs : 0L;
            Long timestampMs1 = ((DiscordMessage) b).getTimestampMs();
            return ComparisonsKt.compareValues(aTime, timestampMs1 != null ? timestampMs1 : 0L);
         }
         case 26:
            // Map keys are cast to String, so a non-String key throws ClassCastException.
            return ComparisonsKt.compareValues((String) ((Map.Entry) a).getKey(), (String) ((Map.Entry) b).getKey());
         case 27:
            return ComparisonsKt.compareValues(((ScoredEntry) a).score, ((ScoredEntry) b).score);
         case 28:
            return ComparisonsKt.compareValues((Integer) ((CopyResult) a).resultCode, (Integer) ((CopyResult) b).resultCode);
         // Unlike case 8, the default branch lowercases file names with Locale.ROOT, so letter
         // case does not affect the order.
         default: {
            String a1 = ((File) a).getName().toLowerCase(Locale.ROOT);
            String b1 = ((File) b).getName().toLowerCase(Locale.ROOT);
            return ComparisonsKt.compareValues(a1, b1);
         }
      }
   }
}
