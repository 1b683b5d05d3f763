/*
 * An immutable record of five values: page, primary, cross, placeholder rank and stable key.
 * equals compares all five. hashCode passes the four ints through StringUtils.hashCombine with 31
 * and adds the key's hash. toString prints every field by name.
 */
package unnamed;

public final class HomeGridSpatialOrder {
    public final int page;
    public final int primary;
    public final int cross;
    public final int placeholderRank;
    public final String stableKey;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeGridSpatialOrder)) {
            return false;
        }
        HomeGridSpatialOrder homeGridSpatialOrder = (HomeGridSpatialOrder) obj;
        // The ints are compared first, so the key comparison runs only when all four match.
        return this.page == homeGridSpatialOrder.page && this.primary == homeGridSpatialOrder.primary && this.cross == homeGridSpatialOrder.cross && this.placeholderRank == homeGridSpatialOrder.placeholderRank && ye4.p(this.stableKey, homeGridSpatialOrder.stableKey);
    }

    @Override
    public final int hashCode() {
        int hashCombine = StringUtils.hashCombine(this.cross, StringUtils.hashCombine(this.primary, Integer.hashCode(this.page) * 31, 31), 31);
        // stableKey must be non-null for hashing, because its hashCode is called directly.
        return this.stableKey.hashCode() + StringUtils.hashCombine(this.placeholderRank, hashCombine, 31);
    }

    @Override
    public final String toString() {
        StringBuilder m = StringFormat.formatFields("HomeGridSpatialOrder(page=", this.page, ", primary=", this.primary, ", cross=");
        CommonUtils.appendIntsStrings(this.cross, this.placeholderRank, ", placeholderRank=", ", stableKey=", m);
        return CommonUtils.appendTwoAndGet(m, this.stableKey, ")");
    }

    public HomeGridSpatialOrder(int page, int primary, int cross, int placeholderRank, String stableKey) {
        this.page = page;
        this.primary = primary;
        this.cross = cross;
        this.placeholderRank = placeholderRank;
        this.stableKey = stableKey;
    }
}
