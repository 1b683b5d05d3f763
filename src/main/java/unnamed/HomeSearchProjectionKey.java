/*
 * Value key over the home screen's tabs, apps, roms, hidden entries per tab, collections, app
 * preferences and recent playtime ids, with equals and hashCode covering all eight fields. Two
 * keys built from equal contents compare equal even when their collections are different
 * instances, because List and Map equality is by content.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeSearchProjectionKey {
    public final ArrayList tabs;
    public final ArrayList apps;
    public final ArrayList roms;
    public final LinkedHashMap hiddenRomIdsByTab;
    public final LinkedHashMap hiddenAppsByTab;
    public final ArrayList collections;
    public final Map appPreferences;
    public final List recentPlaytimeEntryIds;

    public HomeSearchProjectionKey(ArrayList tabs, ArrayList apps, ArrayList roms, LinkedHashMap hiddenRomIdsByTab,
            LinkedHashMap hiddenAppsByTab, ArrayList collections, Map appPreferences, List recentPlaytimeEntryIds) {
        // Only these two arguments are null-checked; getClass() throws NullPointerException for
        // null.
        appPreferences.getClass();
        recentPlaytimeEntryIds.getClass();
        this.tabs = tabs;
        this.apps = apps;
        this.roms = roms;
        this.hiddenRomIdsByTab = hiddenRomIdsByTab;
        this.hiddenAppsByTab = hiddenAppsByTab;
        this.collections = collections;
        this.appPreferences = appPreferences;
        this.recentPlaytimeEntryIds = recentPlaytimeEntryIds;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HomeSearchProjectionKey) {
                HomeSearchProjectionKey homeSearchProjectionKey = (HomeSearchProjectionKey) other;
                // ArrayList equality compares element by element in order, while LinkedHashMap
                // equality ignores insertion order, so the same hidden entries added in a
                // different order still match.
                if (this.tabs.equals(homeSearchProjectionKey.tabs) && this.apps.equals(homeSearchProjectionKey.apps)
                        && this.roms.equals(homeSearchProjectionKey.roms)
                        && this.hiddenRomIdsByTab.equals(homeSearchProjectionKey.hiddenRomIdsByTab)
                        && this.hiddenAppsByTab.equals(homeSearchProjectionKey.hiddenAppsByTab)
                        && this.collections.equals(homeSearchProjectionKey.collections)
                        && Intrinsics.areEqual(this.appPreferences, homeSearchProjectionKey.appPreferences)
                        && Intrinsics.areEqual(this.recentPlaytimeEntryIds, homeSearchProjectionKey.recentPlaytimeEntryIds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the fields in the order equals checks them, using ListHash and HashCombiner with
        // a multiplier of 31. The two maps are folded inline as (mapHash + hash) * 31, and
        // recentPlaytimeEntryIds is added last without a multiply. Any field added to equals needs
        // a matching step here.
        int hash = ListHash.combine(this.apps, this.tabs.hashCode() * 31, 31);
        hash = ListHash.combine(this.roms, hash, 31);
        hash = (this.hiddenRomIdsByTab.hashCode() + hash) * 31;
        hash = (this.hiddenAppsByTab.hashCode() + hash) * 31;
        hash = ListHash.combine(this.collections, hash, 31);
        return this.recentPlaytimeEntryIds.hashCode() + HashCombiner.combine(this.appPreferences, hash, 31);
    }

    public final String toString() {
        return "HomeSearchProjectionKey(tabs=" + this.tabs + ", apps=" + this.apps + ", roms=" + this.roms
                + ", hiddenRomIdsByTab=" + this.hiddenRomIdsByTab + ", hiddenAppsByTab=" + this.hiddenAppsByTab
                + ", collections=" + this.collections + ", appPreferences=" + this.appPreferences
                + ", recentPlaytimeEntryIds=" + this.recentPlaytimeEntryIds + ")";
    }
}
