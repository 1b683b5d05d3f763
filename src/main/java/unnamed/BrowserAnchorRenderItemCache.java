/*
 * Immutable snapshot that pairs a BrowserRenderItem with the generation, stable id and identity
 * number it was recorded under. Equality and hashing cover all four fields, so two snapshots match
 * only when every one of them agrees.
 */
package unnamed;

public final class BrowserAnchorRenderItemCache {
    public final int generation;
    public final BrowserRenderItem item;
    public final int itemIdentity;
    public final long stableId;

    /**
     * Arguments come in the order generation, stableId, itemIdentity, item, which differs from the
     * order the fields are declared in. The item must be non-null, because equals and hashCode
     * call methods on it directly.
     */
    public BrowserAnchorRenderItemCache(int i, long j, int i2, BrowserRenderItem browserRenderItem) {
        this.generation = i;
        this.stableId = j;
        this.itemIdentity = i2;
        this.item = browserRenderItem;
    }

    public final int getGeneration() {
        return this.generation;
    }

    public final BrowserRenderItem getItem() {
        return this.item;
    }

    public final int getItemIdentity() {
        return this.itemIdentity;
    }

    public final long getStableId() {
        return this.stableId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BrowserAnchorRenderItemCache) {
                BrowserAnchorRenderItemCache browserAnchorRenderItemCache = (BrowserAnchorRenderItemCache) other;
                // The three primitive fields are compared first, so the item's own equals runs
                // only once they already match.
                if (this.generation == browserAnchorRenderItemCache.generation && this.stableId == browserAnchorRenderItemCache.stableId && this.itemIdentity == browserAnchorRenderItemCache.itemIdentity && this.item.equals(browserAnchorRenderItemCache.item)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds generation, then stableId, then itemIdentity with multiplier 31 at each step, and
        // adds the item's hash last, unmultiplied.
        return this.item.hashCode() + StringUtils.combineInt(this.itemIdentity, StringFormat.combineLong(this.stableId, Integer.hashCode(this.generation) * 31, 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("BrowserAnchorRenderItemCache(generation=");
        sb.append(this.generation);
        sb.append(", stableId=");
        sb.append(this.stableId);
        sb.append(", itemIdentity=");
        sb.append(this.itemIdentity);
        sb.append(", item=");
        sb.append(this.item);
        sb.append(")");
        return sb.toString();
    }
}
