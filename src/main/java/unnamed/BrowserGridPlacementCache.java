/*
 * Immutable record pairing a section index and item count with three counts, a flow direction, an
 * optional grid mode, a metadata fingerprint and a list of placements. All nine fields take part
 * in equals and hashCode, so one instance equals another only when every input and every placement
 * match. The constructor rejects a null flowDirection, while gridMode may be null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BrowserGridPlacementCache {
    public final int sectionIndex;
    public final int itemCount;
    public final int safeCrossCount;
    public final int safePrimaryCount;
    public final int safePageCount;
    public final LayoutKey flowDirection;
    public final LayoutMode3 gridMode;
    /**
     * Compared as a plain int, so two records with equal counts and placements still differ when
     * their fingerprints differ.
     */
    public final int metadataFingerprint;
    /**
     * Holds the very ArrayList passed in. getPlacements returns that same list typed as List, so
     * changes made through either reference change this object's equals and hashCode results.
     */
    public final ArrayList placements;

    public BrowserGridPlacementCache(int sectionIndex, int itemCount, int safeCrossCount, int safePrimaryCount, int safePageCount, LayoutKey flowDirection, LayoutMode3 gridMode, int metadataFingerprint, ArrayList placements) {
        // Only flowDirection is null-checked here; gridMode may be null, as the null case in
        // hashCode shows.
        flowDirection.getClass();
        this.sectionIndex = sectionIndex;
        this.itemCount = itemCount;
        this.safeCrossCount = safeCrossCount;
        this.safePrimaryCount = safePrimaryCount;
        this.safePageCount = safePageCount;
        this.flowDirection = flowDirection;
        this.gridMode = gridMode;
        this.metadataFingerprint = metadataFingerprint;
        this.placements = placements;
    }

    public final LayoutKey getFlowDirection() {
        return this.flowDirection;
    }

    public final LayoutMode3 getGridMode() {
        return this.gridMode;
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final int getMetadataFingerprint() {
        return this.metadataFingerprint;
    }

    public final List getPlacements() {
        return this.placements;
    }

    public final int getSafeCrossCount() {
        return this.safeCrossCount;
    }

    public final int getSafePageCount() {
        return this.safePageCount;
    }

    public final int getSafePrimaryCount() {
        return this.safePrimaryCount;
    }

    public final int getSectionIndex() {
        return this.sectionIndex;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal. Otherwise, another BrowserGridPlacementCache is equal only
        // when the five ints and the fingerprint match, both flowDirection and gridMode are the
        // same objects under ==, and the placement lists hold equal elements in the same order.
        if (this != other) {
            if (other instanceof BrowserGridPlacementCache) {
                BrowserGridPlacementCache browserGridPlacementCache = (BrowserGridPlacementCache) other;
                if (this.sectionIndex == browserGridPlacementCache.sectionIndex
                        && this.itemCount == browserGridPlacementCache.itemCount
                        && this.safeCrossCount == browserGridPlacementCache.safeCrossCount
                        && this.safePrimaryCount == browserGridPlacementCache.safePrimaryCount
                        && this.safePageCount == browserGridPlacementCache.safePageCount
                        && this.flowDirection == browserGridPlacementCache.flowDirection
                        && this.gridMode == browserGridPlacementCache.gridMode
                        && this.metadataFingerprint == browserGridPlacementCache.metadataFingerprint
                        && this.placements.equals(browserGridPlacementCache.placements)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with multiplier 31 in the same order equals checks them. A null
        // gridMode adds 0, and the placements hash is added last without a multiply. Example:
        // sectionIndex 2 starts the chain at 2 * 31 = 62.
        int sectionHash = Integer.hashCode(this.sectionIndex) * 31;
        int itemCountHash = FormatHelpers.addIntHash(this.itemCount, sectionHash, 31);
        int crossHash = FormatHelpers.addIntHash(this.safeCrossCount, itemCountHash, 31);
        int primaryHash = FormatHelpers.addIntHash(this.safePrimaryCount, crossHash, 31);
        int pageHash = FormatHelpers.addIntHash(this.safePageCount, primaryHash, 31);
        int directionHash = (this.flowDirection.hashCode() + pageHash) * 31;
        LayoutMode3 gridMode = this.gridMode;
        int gridModeHash = (directionHash + (gridMode == null ? 0 : gridMode.hashCode())) * 31;
        int fingerprintHash = FormatHelpers.addIntHash(this.metadataFingerprint, gridModeHash, 31);
        return this.placements.hashCode() + fingerprintHash;
    }

    @Override
    public final String toString() {
        // Prints BrowserGridPlacementCache(sectionIndex=..., ..., placements=...) in field order.
        // The first labels go to the helpers together with their int values, and the rest are
        // appended inline.
        StringBuilder builder = BundleBuilder.newBuilder("BrowserGridPlacementCache(sectionIndex=", this.sectionIndex, ", itemCount=", this.itemCount, ", safeCrossCount=");
        ArrayListFactory.appendIntPair(this.safeCrossCount, this.safePrimaryCount, ", safePrimaryCount=", ", safePageCount=", builder);
        builder.append(this.safePageCount);
        builder.append(", flowDirection=");
        builder.append(this.flowDirection);
        builder.append(", gridMode=");
        builder.append(this.gridMode);
        builder.append(", metadataFingerprint=");
        builder.append(this.metadataFingerprint);
        builder.append(", placements=");
        builder.append(this.placements);
        builder.append(")");
        return builder.toString();
    }
}
