/*
 * Value holder for app and ROM tab data: the constructor rejects null for every argument except
 * defaultAppCategoryId, and equals, hashCode and toString each cover all eight fields in
 * declaration order. Two instances built from equal lists and maps compare equal and hash alike,
 * so they can serve as map keys.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class HomeAppTabSelectionState {
    public final List appTabs;
    /**
     * The only field allowed to be null; hashCode counts a null value as 0.
     */
    public final String defaultAppCategoryId;
    public final Map appsPopupAppsByTab;
    public final List romTabs;
    public final Map tabLabelById;
    public final Map tabAssetLabelById;
    public final Map tabPlatformIdById;
    public final Map hiddenFolderIdsByTab;

    public HomeAppTabSelectionState(List appTabs, String defaultAppCategoryId, Map appsPopupAppsByTab,
                                    List romTabs, Map tabLabelById, Map tabAssetLabelById,
                                    Map tabPlatformIdById, Map hiddenFolderIdsByTab) {
        // A null collection fails here with the parameter name as message, rather than later in
        // hashCode, which dereferences several of them directly.
        Objects.requireNonNull(appTabs, "appTabs");
        Objects.requireNonNull(appsPopupAppsByTab, "appsPopupAppsByTab");
        Objects.requireNonNull(romTabs, "romTabs");
        Objects.requireNonNull(tabLabelById, "tabLabelById");
        Objects.requireNonNull(tabAssetLabelById, "tabAssetLabelById");
        Objects.requireNonNull(tabPlatformIdById, "tabPlatformIdById");
        Objects.requireNonNull(hiddenFolderIdsByTab, "hiddenFolderIdsByTab");
        this.appTabs = appTabs;
        this.defaultAppCategoryId = defaultAppCategoryId;
        this.appsPopupAppsByTab = appsPopupAppsByTab;
        this.romTabs = romTabs;
        this.tabLabelById = tabLabelById;
        this.tabAssetLabelById = tabAssetLabelById;
        this.tabPlatformIdById = tabPlatformIdById;
        this.hiddenFolderIdsByTab = hiddenFolderIdsByTab;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeAppTabSelectionState)) {
            return false;
        }
        HomeAppTabSelectionState that = (HomeAppTabSelectionState) other;
        // Fields are compared in declaration order and the first unequal pair ends the check.
        if (!CoreUtils.areEqual(this.appTabs, that.appTabs)) {
            return false;
        }
        if (!CoreUtils.areEqual(this.defaultAppCategoryId, that.defaultAppCategoryId)) {
            return false;
        }
        if (!CoreUtils.areEqual(this.appsPopupAppsByTab, that.appsPopupAppsByTab)) {
            return false;
        }
        if (!CoreUtils.areEqual(this.romTabs, that.romTabs)) {
            return false;
        }
        if (!CoreUtils.areEqual(this.tabLabelById, that.tabLabelById)) {
            return false;
        }
        if (!CoreUtils.areEqual(this.tabAssetLabelById, that.tabAssetLabelById)) {
            return false;
        }
        if (!CoreUtils.areEqual(this.tabPlatformIdById, that.tabPlatformIdById)) {
            return false;
        }
        return CoreUtils.areEqual(this.hiddenFolderIdsByTab, that.hiddenFolderIdsByTab);
    }

    public int hashCode() {
        // Chains field hashes by adding each one and multiplying by 31; the HashCombiner calls
        // receive the running value and the multiplier 31 for the collection fields.
        int result = this.appTabs.hashCode() * 31;
        int appTabsHash = (result + (this.defaultAppCategoryId == null ? 0 : this.defaultAppCategoryId.hashCode())) * 31;
        int result2 = HashCombiner.combineMap(this.appsPopupAppsByTab, appTabsHash, 31);
        int romTabsHash = HashCombiner.combineList(this.romTabs, result2, 31);
        int tabLabelHash = HashCombiner.combineMap(this.tabLabelById, romTabsHash, 31);
        int tabAssetLabelHash = HashCombiner.combineMap(this.tabAssetLabelById, tabLabelHash, 31);
        int tabPlatformIdHash = HashCombiner.combineMap(this.tabPlatformIdById, tabAssetLabelHash, 31);
        // The last field is added without a further multiply, closing the chain; a new field must
        // be added both here and in equals to keep them consistent.
        return this.hiddenFolderIdsByTab.hashCode() + tabPlatformIdHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("HomeAppTabSelectionState(appTabs=");
        sb.append(this.appTabs).append(", defaultAppCategoryId=").append(this.defaultAppCategoryId).append(", appsPopupAppsByTab=").append(this.appsPopupAppsByTab).append(", romTabs=").append(this.romTabs).append(", tabLabelById=");
        // The helper receives the tab label map, the next label, the asset label map and the
        // platform label, so the chain resumes with the platform map itself.
        MiscUtils.appendPairs(sb, this.tabLabelById, ", tabAssetLabelById=", this.tabAssetLabelById, ", tabPlatformIdById=");
        return sb.append(this.tabPlatformIdById).append(", hiddenFolderIdsByTab=").append(this.hiddenFolderIdsByTab).append(")").toString();
    }
}
