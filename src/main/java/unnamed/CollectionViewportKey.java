/*
 * Immutable key that combines a collection name, a viewport mode and an external display flag, and
 * is compared by value so two keys with equal parts match in hash-based maps and sets.
 */
package unnamed;

public final class CollectionViewportKey {
    public final String collectionName;
    public final ViewportMode mode;
    public final boolean isExternalDisplay;

    public CollectionViewportKey(String collectionName, ViewportMode mode, boolean isExternalDisplay) {
        // getClass throws NullPointerException for a null name or mode, so every key holds
        // non-null values that hashCode can dereference.
        collectionName.getClass();
        mode.getClass();
        this.collectionName = collectionName;
        this.mode = mode;
        this.isExternalDisplay = isExternalDisplay;
    }

    public final String getCollectionName() {
        return this.collectionName;
    }

    public final ViewportMode getMode() {
        return this.mode;
    }

    public final boolean isExternalDisplay() {
        return this.isExternalDisplay;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollectionViewportKey)) {
            return false;
        }
        CollectionViewportKey collectionViewportKey = (CollectionViewportKey) other;
        return ObjectEquality.equal(this.collectionName, collectionViewportKey.collectionName) && this.mode == collectionViewportKey.mode && this.isExternalDisplay == collectionViewportKey.isExternalDisplay;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines name, mode and flag in that order with multiplier 31; equal keys give equal
        // hashes because it uses exactly the fields that equals compares.
        return ((this.mode.hashCode() + (this.collectionName.hashCode() * 31)) * 31) + Boolean.hashCode(this.isExternalDisplay);
    }

    @Override
    public final String toString() {
        StringBuilder start = new StringBuilder("CollectionViewportKey(collectionName=");
        start.append(this.collectionName);
        start.append(", mode=");
        start.append(this.mode);
        start.append(", isExternalDisplay=");
        return BundleBuilder.finish(start, this.isExternalDisplay, ")");
    }
}
