/*
 * Immutable value that bundles a list of tab configurations, the id of the selected tab and a map
 * of ROMs. It compares, hashes and prints itself from those same three fields.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class AndroidGamePlatformProjection {
    public final List tabConfigs;
    public final String selectedTabId;
    public final Map romMap;

    /**
     * Each getClass() call throws NullPointerException on a null argument before any field is
     * assigned, so none of the three fields is ever null.
     */
    public AndroidGamePlatformProjection(List list, String str, Map map) {
        list.getClass();
        str.getClass();
        map.getClass();
        this.tabConfigs = list;
        this.selectedTabId = str;
        this.romMap = map;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidGamePlatformProjection)) {
            return false;
        }
        AndroidGamePlatformProjection AndroidGamePlatformProjection = (AndroidGamePlatformProjection) obj;
        if (!Intrinsics.areEqual(this.tabConfigs, AndroidGamePlatformProjection.tabConfigs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedTabId, AndroidGamePlatformProjection.selectedTabId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.romMap, AndroidGamePlatformProjection.romMap)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The tabConfigs hash is multiplied by 31 and mixed with selectedTabId through
        // HashCombiner, then romMap's hash is added. It uses the same fields as equals, so equal
        // projections hash equally.
        return this.romMap.hashCode() + HashCombiner.hashCombineString(this.tabConfigs.hashCode() * 31, 31, this.selectedTabId);
    }

    public final String toString() {
        return "AndroidGamePlatformProjection(tabConfigs=" + this.tabConfigs + ", selectedTabId=" + this.selectedTabId + ", romMap=" + this.romMap + ")";
    }
}
