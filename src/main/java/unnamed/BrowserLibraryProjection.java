/*
 * Immutable snapshot of a library browser screen. It holds the search text, system-app flag, tabs,
 * active tab and filter, and app lists with visible and hidden groupings per tab. It also holds
 * two counts, plus ROM lists, collections, command options, scan statuses and hidden ids per tab.
 * The constructor null-checks some arguments and stores all of them. equals, hashCode and toString
 * all walk the 23 fields in declaration order, so projections built from equal inputs compare and
 * hash equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BrowserLibraryProjection {
    public final String searchQuery;
    public final boolean showSystemApps;
    /**
     * Kept as an ArrayList; list equality is element-wise and order-sensitive, so reordering tabs
     * changes equality and hash.
     */
    public final ArrayList tabs;
    public final String activeTabId;
    public final ActiveFilter activeFilter;
    public final List availableApps;
    public final List allAppsInActiveTab;
    /**
     * Map equality ignores insertion order, so two projections with the same entries in a
     * different order are equal even though their toString output differs.
     */
    public final LinkedHashMap visibleAppsByTab;
    public final Map hiddenAppsByTab;
    public final List apps;
    public final List hiddenApps;
    /**
     * Stored as given; nothing here checks this count against the size of any list.
     */
    public final int totalCount;
    /**
     * Also stored unchecked; equality treats it separately from totalCount and from the list
     * contents.
     */
    public final int filteredCount;
    public final LinkedHashMap romCommandOptions;
    public final List allRomsInActiveTab;
    public final ArrayList customCollections;
    public final ArrayList rommCollectionOptions;
    public final List roms;
    public final List hiddenRoms;
    public final LinkedHashMap availableRoms;
    public final LinkedHashMap romBrowserSnapshotPreferenceRevisionsByTab;
    public final Map romDirectoryScanStatuses;
    public final Map hiddenRomIdsByTab;

    public BrowserLibraryProjection(String str, boolean z, ArrayList arrayList, String str2, ActiveFilter activeFilter, List list, List list2, LinkedHashMap linkedHashMap, Map map, List list3, List list4, int i, int i2, LinkedHashMap linkedHashMap2, List list5, ArrayList arrayList2, ArrayList arrayList3, List list6, List list7, LinkedHashMap linkedHashMap3, LinkedHashMap linkedHashMap4, Map map2, Map map3) {
        // These getClass() calls are null checks. A null query, active tab id, filter, hidden-apps
        // map, apps, hidden apps, active-tab ROMs, roms, hidden ROMs, scan statuses or hidden-ids
        // map throws NullPointerException here. The other arguments are not checked, but equals
        // calls methods on them directly, so they must be non-null too.
        str.getClass();
        str2.getClass();
        activeFilter.getClass();
        map.getClass();
        list3.getClass();
        list4.getClass();
        list5.getClass();
        list6.getClass();
        list7.getClass();
        map2.getClass();
        map3.getClass();
        // Collections are stored by reference, not copied. If a caller mutates one later, this
        // projection's equality and hash change with it.
        this.searchQuery = str;
        this.showSystemApps = z;
        this.tabs = arrayList;
        this.activeTabId = str2;
        this.activeFilter = activeFilter;
        this.availableApps = list;
        this.allAppsInActiveTab = list2;
        this.visibleAppsByTab = linkedHashMap;
        this.hiddenAppsByTab = map;
        this.apps = list3;
        this.hiddenApps = list4;
        this.totalCount = i;
        this.filteredCount = i2;
        this.romCommandOptions = linkedHashMap2;
        this.allRomsInActiveTab = list5;
        this.customCollections = arrayList2;
        this.rommCollectionOptions = arrayList3;
        this.roms = list6;
        this.hiddenRoms = list7;
        this.availableRoms = linkedHashMap3;
        this.romBrowserSnapshotPreferenceRevisionsByTab = linkedHashMap4;
        this.romDirectoryScanStatuses = map2;
        this.hiddenRomIdsByTab = map3;
    }

    /**
     * Fields are compared in declaration order, returning false at the first mismatch. The
     * null-checked fields go through ObjectEquality.areEqual; the unchecked collections call
     * equals on this side directly.
     */
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof BrowserLibraryProjection)) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.searchQuery, ((BrowserLibraryProjection)obj).searchQuery)) {
            return false;
        }
        if(this.showSystemApps != ((BrowserLibraryProjection)obj).showSystemApps) {
            return false;
        }
        if(!this.tabs.equals(((BrowserLibraryProjection)obj).tabs)) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.activeTabId, ((BrowserLibraryProjection)obj).activeTabId)) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.activeFilter, ((BrowserLibraryProjection)obj).activeFilter)) {
            return false;
        }
        if(!this.availableApps.equals(((BrowserLibraryProjection)obj).availableApps)) {
            return false;
        }
        if(!this.allAppsInActiveTab.equals(((BrowserLibraryProjection)obj).allAppsInActiveTab)) {
            return false;
        }
        if(!this.visibleAppsByTab.equals(((BrowserLibraryProjection)obj).visibleAppsByTab)) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.hiddenAppsByTab, ((BrowserLibraryProjection)obj).hiddenAppsByTab)) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.apps, ((BrowserLibraryProjection)obj).apps)) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.hiddenApps, ((BrowserLibraryProjection)obj).hiddenApps)) {
            return false;
        }
        // Counts compare by value, so two projections with identical lists but different counts
        // are unequal.
        if(this.totalCount != ((BrowserLibraryProjection)obj).totalCount) {
            return false;
        }
        if(this.filteredCount != ((BrowserLibraryProjection)obj).filteredCount) {
            return false;
        }
        if(!this.romCommandOptions.equals(((BrowserLibraryProjection)obj).romCommandOptions)) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.allRomsInActiveTab, ((BrowserLibraryProjection)obj).allRomsInActiveTab)) {
            return false;
        }
        if(!this.customCollections.equals(((BrowserLibraryProjection)obj).customCollections)) {
            return false;
        }
        if(!this.rommCollectionOptions.equals(((BrowserLibraryProjection)obj).rommCollectionOptions)) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.roms, ((BrowserLibraryProjection)obj).roms)) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.hiddenRoms, ((BrowserLibraryProjection)obj).hiddenRoms)) {
            return false;
        }
        if(!this.availableRoms.equals(((BrowserLibraryProjection)obj).availableRoms)) {
            return false;
        }
        if(!this.romBrowserSnapshotPreferenceRevisionsByTab.equals(((BrowserLibraryProjection)obj).romBrowserSnapshotPreferenceRevisionsByTab)) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.romDirectoryScanStatuses, ((BrowserLibraryProjection)obj).romDirectoryScanStatuses)) {
            return false;
        }
        return ObjectEquality.areEqual(this.hiddenRomIdsByTab, ((BrowserLibraryProjection)obj).hiddenRomIdsByTab) ? true : false;
    }

    /**
     * Folds every field that equals compares, in the same order, with multiplier 31, so equal
     * projections hash equally. The inline steps follow result = (hash + result) * 31; for
     * example, result 5 and a filter hash of 2 give (2 + 5) * 31 = 217.
     */
    public final int hashCode() {
        // Seeds with searchQuery's hash times 31, then mixes in the system-apps flag.
        int result = HashUtil.hashBoolean(this.searchQuery.hashCode() * 0x1F, 0x1F, this.showSystemApps);
        result = HashUtil.hashString(CommonUtils.hashArrayList(this.tabs, result, 0x1F), 0x1F, this.activeTabId);
        result = (this.activeFilter.hashCode() + result) * 0x1F;
        result = HashUtil.hashList(this.availableApps, result, 0x1F);
        result = HashUtil.hashList(this.allAppsInActiveTab, result, 0x1F);
        result = (this.visibleAppsByTab.hashCode() + result) * 0x1F;
        result = HashUtil.hashMap(this.hiddenAppsByTab, result, 0x1F);
        result = HashUtil.hashList(this.apps, result, 0x1F);
        result = HashUtil.hashList(this.hiddenApps, result, 0x1F);
        result = StringUtils.hashInt(this.totalCount, result, 0x1F);
        result = StringUtils.hashInt(this.filteredCount, result, 0x1F);
        result = (this.romCommandOptions.hashCode() + result) * 0x1F;
        result = HashUtil.hashList(this.allRomsInActiveTab, result, 0x1F);
        result = CommonUtils.hashArrayList(this.customCollections, result, 0x1F);
        result = CommonUtils.hashArrayList(this.rommCollectionOptions, result, 0x1F);
        result = HashUtil.hashList(this.roms, result, 0x1F);
        result = HashUtil.hashList(this.hiddenRoms, result, 0x1F);
        result = (this.availableRoms.hashCode() + result) * 0x1F;
        result = (this.romBrowserSnapshotPreferenceRevisionsByTab.hashCode() + result) * 0x1F;
        result = HashUtil.hashMap(this.romDirectoryScanStatuses, result, 0x1F);
        // The last field's hash is added without a further multiply.
        return this.hiddenRomIdsByTab.hashCode() + result;
    }

    /**
     * Prints every field in declaration order; maps and lists print in their own iteration order.
     */
    public final String toString() {
        StringBuilder stringBuilder0 = new StringBuilder("BrowserLibraryProjection(searchQuery=");
        stringBuilder0.append(this.searchQuery);
        stringBuilder0.append(", showSystemApps=");
        stringBuilder0.append(this.showSystemApps);
        stringBuilder0.append(", tabs=");
        stringBuilder0.append(this.tabs);
        stringBuilder0.append(", activeTabId=");
        stringBuilder0.append(this.activeTabId);
        stringBuilder0.append(", activeFilter=");
        stringBuilder0.append(this.activeFilter);
        stringBuilder0.append(", availableApps=");
        stringBuilder0.append(this.availableApps);
        stringBuilder0.append(", allAppsInActiveTab=");
        stringBuilder0.append(this.allAppsInActiveTab);
        stringBuilder0.append(", visibleAppsByTab=");
        stringBuilder0.append(this.visibleAppsByTab);
        stringBuilder0.append(", hiddenAppsByTab=");
        stringBuilder0.append(this.hiddenAppsByTab);
        stringBuilder0.append(", apps=");
        stringBuilder0.append(this.apps);
        stringBuilder0.append(", hiddenApps=");
        stringBuilder0.append(this.hiddenApps);
        stringBuilder0.append(", totalCount=");
        stringBuilder0.append(this.totalCount);
        stringBuilder0.append(", filteredCount=");
        stringBuilder0.append(this.filteredCount);
        stringBuilder0.append(", romCommandOptions=");
        stringBuilder0.append(this.romCommandOptions);
        stringBuilder0.append(", allRomsInActiveTab=");
        stringBuilder0.append(this.allRomsInActiveTab);
        stringBuilder0.append(", customCollections=");
        stringBuilder0.append(this.customCollections);
        stringBuilder0.append(", rommCollectionOptions=");
        stringBuilder0.append(this.rommCollectionOptions);
        stringBuilder0.append(", roms=");
        stringBuilder0.append(this.roms);
        stringBuilder0.append(", hiddenRoms=");
        stringBuilder0.append(this.hiddenRoms);
        stringBuilder0.append(", availableRoms=");
        stringBuilder0.append(this.availableRoms);
        stringBuilder0.append(", romBrowserSnapshotPreferenceRevisionsByTab=");
        stringBuilder0.append(this.romBrowserSnapshotPreferenceRevisionsByTab);
        stringBuilder0.append(", romDirectoryScanStatuses=");
        stringBuilder0.append(this.romDirectoryScanStatuses);
        stringBuilder0.append(", hiddenRomIdsByTab=");
        stringBuilder0.append(this.hiddenRomIdsByTab);
        stringBuilder0.append(")");
        return stringBuilder0.toString();
    }
}
