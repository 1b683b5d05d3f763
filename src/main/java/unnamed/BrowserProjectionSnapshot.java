/*
 * Holds one bundle of browser display settings: the tab list and selected tab, app and ROM orders,
 * per-tab hidden sets and label overrides, preferences, custom collections with their memberships,
 * order modes and viewport prefs, four boolean flags and a per-tab disc-file map. Every field is
 * final and set once in the constructor, so a change means building a new snapshot, as withTabs
 * does for the tabs. equals, hashCode and toString each cover all nineteen fields in declaration
 * order, so a difference in any one field makes two snapshots unequal.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class BrowserProjectionSnapshot {
    /**
     * The collection fields use raw List and Map types, and the constructor stores the references
     * it is given without copying them. Later mutation of a passed-in collection therefore shows
     * through this snapshot and changes its hashCode.
     */
    public final List tabConfigs;
    public final String selectedTabId;
    public final List appOrder;
    public final Map hiddenAppsByTab;
    public final Map hiddenRomsByTab;
    public final Map romOrderByTab;
    public final Map appPreferences;
    public final Map romPreferences;
    public final List customCollections;
    public final List rommEnabledCollectionShortcutKeys;
    public final List customCollectionMemberships;
    public final Map customCollectionOrderModes;
    public final List customCollectionViewportPrefs;
    public final Map tabCustomLabelOverrides;
    public final boolean rommMergeConsolesWithLocal;
    public final boolean hideEmptyConsoles;
    public final boolean showHiddenFiles;
    public final boolean hideAndroidGamesOnConsolesPage;
    public final Map tabHideDiscFiles;

    /**
     * Arguments follow field-declaration order. With nineteen positional parameters, several of
     * the same raw type, swapping two adjacent Map or boolean arguments still compiles, so check
     * each call site against this order whenever a field is added.
     */
    public BrowserProjectionSnapshot(List tabConfigs, String selectedTabId, List appOrder, Map hiddenAppsByTab, Map hiddenRomsByTab, Map romOrderByTab, Map appPreferences, Map romPreferences, List customCollections, List rommEnabledCollectionShortcutKeys, List customCollectionMemberships, Map customCollectionOrderModes, List customCollectionViewportPrefs, Map tabCustomLabelOverrides, boolean rommMergeConsolesWithLocal, boolean hideEmptyConsoles, boolean showHiddenFiles, boolean hideAndroidGamesOnConsolesPage, Map tabHideDiscFiles) {
        this.tabConfigs = tabConfigs;
        this.selectedTabId = selectedTabId;
        this.appOrder = appOrder;
        this.hiddenAppsByTab = hiddenAppsByTab;
        this.hiddenRomsByTab = hiddenRomsByTab;
        this.romOrderByTab = romOrderByTab;
        this.appPreferences = appPreferences;
        this.romPreferences = romPreferences;
        this.customCollections = customCollections;
        this.rommEnabledCollectionShortcutKeys = rommEnabledCollectionShortcutKeys;
        this.customCollectionMemberships = customCollectionMemberships;
        this.customCollectionOrderModes = customCollectionOrderModes;
        this.customCollectionViewportPrefs = customCollectionViewportPrefs;
        this.tabCustomLabelOverrides = tabCustomLabelOverrides;
        this.rommMergeConsolesWithLocal = rommMergeConsolesWithLocal;
        this.hideEmptyConsoles = hideEmptyConsoles;
        this.showHiddenFiles = showHiddenFiles;
        this.hideAndroidGamesOnConsolesPage = hideAndroidGamesOnConsolesPage;
        this.tabHideDiscFiles = tabHideDiscFiles;
    }

    /**
     * Returns a new snapshot with only tabConfigs and selectedTabId replaced. The other seventeen
     * fields are the same object references as in snapshot, so the source and the result share
     * those collections. A null snapshot throws NullPointerException on the first field read.
     */
    public static BrowserProjectionSnapshot withTabs(BrowserProjectionSnapshot snapshot, List tabConfigs, String selectedTabId) {
        return new BrowserProjectionSnapshot(tabConfigs, selectedTabId, snapshot.appOrder, snapshot.hiddenAppsByTab, snapshot.hiddenRomsByTab, snapshot.romOrderByTab, snapshot.appPreferences, snapshot.romPreferences, snapshot.customCollections, snapshot.rommEnabledCollectionShortcutKeys, snapshot.customCollectionMemberships, snapshot.customCollectionOrderModes, snapshot.customCollectionViewportPrefs, snapshot.tabCustomLabelOverrides, snapshot.rommMergeConsolesWithLocal, snapshot.hideEmptyConsoles, snapshot.showHiddenFiles, snapshot.hideAndroidGamesOnConsolesPage, snapshot.tabHideDiscFiles);
    }

    /**
     * Only six fields have getters; the rest are read directly as public final fields.
     */
    public final Map getCustomCollectionOrderModes() {
        return this.customCollectionOrderModes;
    }

    public final Map getHiddenRomsByTab() {
        return this.hiddenRomsByTab;
    }

    public final boolean getRommMergeConsolesWithLocal() {
        return this.rommMergeConsolesWithLocal;
    }

    public final String getSelectedTabId() {
        return this.selectedTabId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowserProjectionSnapshot)) {
            return false;
        }
        BrowserProjectionSnapshot browserProjectionSnapshot = (BrowserProjectionSnapshot) obj;
        // Reference fields are compared through Equality.areEqual and the four boolean flags with
        // ==, in declaration order, and the chain stops at the first mismatch. A new field must be
        // added here, in hashCode and in toString so that equals and hashCode stay consistent.
        return Equality.areEqual(this.tabConfigs, browserProjectionSnapshot.tabConfigs) && Equality.areEqual(this.selectedTabId, browserProjectionSnapshot.selectedTabId) && Equality.areEqual(this.appOrder, browserProjectionSnapshot.appOrder) && Equality.areEqual(this.hiddenAppsByTab, browserProjectionSnapshot.hiddenAppsByTab) && Equality.areEqual(this.hiddenRomsByTab, browserProjectionSnapshot.hiddenRomsByTab) && Equality.areEqual(this.romOrderByTab, browserProjectionSnapshot.romOrderByTab) && Equality.areEqual(this.appPreferences, browserProjectionSnapshot.appPreferences) && Equality.areEqual(this.romPreferences, browserProjectionSnapshot.romPreferences) && Equality.areEqual(this.customCollections, browserProjectionSnapshot.customCollections) && Equality.areEqual(this.rommEnabledCollectionShortcutKeys, browserProjectionSnapshot.rommEnabledCollectionShortcutKeys) && Equality.areEqual(this.customCollectionMemberships, browserProjectionSnapshot.customCollectionMemberships) && Equality.areEqual(this.customCollectionOrderModes, browserProjectionSnapshot.customCollectionOrderModes) && Equality.areEqual(this.customCollectionViewportPrefs, browserProjectionSnapshot.customCollectionViewportPrefs) && Equality.areEqual(this.tabCustomLabelOverrides, browserProjectionSnapshot.tabCustomLabelOverrides) && this.rommMergeConsolesWithLocal == browserProjectionSnapshot.rommMergeConsolesWithLocal && this.hideEmptyConsoles == browserProjectionSnapshot.hideEmptyConsoles && this.showHiddenFiles == browserProjectionSnapshot.showHiddenFiles && this.hideAndroidGamesOnConsolesPage == browserProjectionSnapshot.hideAndroidGamesOnConsolesPage && Equality.areEqual(this.tabHideDiscFiles, browserProjectionSnapshot.tabHideDiscFiles);
    }

    public final boolean getShowHiddenFiles() {
        return this.showHiddenFiles;
    }

    public final List getTabConfigs() {
        return this.tabConfigs;
    }

    @Override
    public final int hashCode() {
        // The hash is built inside-out in declaration order. tabConfigs.hashCode() times 31 seeds
        // the chain, each helper call folds in the next field with multiplier 31, and
        // tabHideDiscFiles.hashCode() is added last without a multiplier. tabConfigs and
        // tabHideDiscFiles are dereferenced directly, so a null in either throws
        // NullPointerException here.
        return this.tabHideDiscFiles.hashCode() + DataClassHelpers.combineBoolean(DataClassHelpers.combineBoolean(DataClassHelpers.combineBoolean(DataClassHelpers.combineBoolean(DataClassHelpers.combineMap(this.tabCustomLabelOverrides, DataClassHelpers.combineList(this.customCollectionViewportPrefs, DataClassHelpers.combineMap(this.customCollectionOrderModes, DataClassHelpers.combineList(this.customCollectionMemberships, DataClassHelpers.combineList(this.rommEnabledCollectionShortcutKeys, DataClassHelpers.combineList(this.customCollections, DataClassHelpers.combineMap(this.romPreferences, DataClassHelpers.combineMap(this.appPreferences, DataClassHelpers.combineMap(this.romOrderByTab, DataClassHelpers.combineMap(this.hiddenRomsByTab, DataClassHelpers.combineMap(this.hiddenAppsByTab, DataClassHelpers.combineList(this.appOrder, DataClassHelpers.combineString(this.tabConfigs.hashCode() * 31, 31, this.selectedTabId), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31, this.rommMergeConsolesWithLocal), 31, this.hideEmptyConsoles), 31, this.showHiddenFiles), 31, this.hideAndroidGamesOnConsolesPage);
    }

    @Override
    public final String toString() {
        // The output starts with "BrowserProjectionSettingsSnapshot(" rather than this class's
        // name, so log searches must use that label. Fields follow as name=value pairs separated
        // by ", " and closed by ")".
        StringBuilder sb = new StringBuilder("BrowserProjectionSettingsSnapshot(tabConfigs=");
        sb.append(this.tabConfigs);
        sb.append(", selectedTabId=");
        sb.append(this.selectedTabId);
        sb.append(", appOrder=");
        sb.append(this.appOrder);
        sb.append(", hiddenAppsByTab=");
        sb.append(this.hiddenAppsByTab);
        sb.append(", hiddenRomsByTab=");
        sb.append(this.hiddenRomsByTab);
        sb.append(", romOrderByTab=");
        sb.append(this.romOrderByTab);
        sb.append(", appPreferences=");
        sb.append(this.appPreferences);
        sb.append(", romPreferences=");
        sb.append(this.romPreferences);
        sb.append(", customCollections=");
        sb.append(this.customCollections);
        sb.append(", rommEnabledCollectionShortcutKeys=");
        sb.append(this.rommEnabledCollectionShortcutKeys);
        sb.append(", customCollectionMemberships=");
        sb.append(this.customCollectionMemberships);
        sb.append(", customCollectionOrderModes=");
        sb.append(this.customCollectionOrderModes);
        sb.append(", customCollectionViewportPrefs=");
        sb.append(this.customCollectionViewportPrefs);
        sb.append(", tabCustomLabelOverrides=");
        sb.append(this.tabCustomLabelOverrides);
        sb.append(", rommMergeConsolesWithLocal=");
        sb.append(this.rommMergeConsolesWithLocal);
        sb.append(", hideEmptyConsoles=");
        sb.append(this.hideEmptyConsoles);
        sb.append(", showHiddenFiles=");
        sb.append(this.showHiddenFiles);
        sb.append(", hideAndroidGamesOnConsolesPage=");
        sb.append(this.hideAndroidGamesOnConsolesPage);
        sb.append(", tabHideDiscFiles=");
        sb.append(this.tabHideDiscFiles);
        sb.append(")");
        return sb.toString();
    }
}
