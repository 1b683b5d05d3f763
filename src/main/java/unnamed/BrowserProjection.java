/*
 * Holds one immutable snapshot of a browser view. It records the layout mode, the selected section
 * and item with their indexes, a visible index range and a wider overscan range, a generation
 * counter and the surface kind. It also carries an optional loading message and two grid tokens.
 * Instances compare by value across all fourteen fields, so two snapshots built from the same
 * inputs are interchangeable for change detection or as map keys. Nothing here derives one field
 * from another; the class only stores what it is given.
 */
package unnamed;

public final class BrowserProjection {
    public final LayoutMode4 mode;
    public final int sectionIndex;
    public final int itemIndex;
    /**
     * Nullable: equals, hashCode and toString all accept a missing section or item.
     */
    public final BrowserSection section;
    public final MenuEvent item;
    /**
     * The visible and overscan bounds are stored exactly as passed. Nothing here checks that a
     * start is at most its end, or that the visible range lies inside the overscan range, so
     * callers own those rules.
     */
    public final int visibleStart;
    public final int visibleEndExclusive;
    public final int overscanStart;
    public final int overscanEndExclusive;
    /**
     * Part of equality, so bumping the generation makes an otherwise identical snapshot compare
     * unequal.
     */
    public final int generation;
    public final SectionType surfaceKind;
    /**
     * May be null, in which case hashCode counts it as 0.
     */
    public final String loadingMessage;
    public final int gridEntranceToken;
    public final long gridPlacementMotionToken;

    public BrowserProjection(LayoutMode4 mode, int sectionIndex, int itemIndex, BrowserSection section, MenuEvent item, int visibleStart, int visibleEndExclusive, int overscanStart, int overscanEndExclusive, int generation, SectionType surfaceKind, String loadingMessage, int gridEntranceToken, long gridPlacementMotionToken) {
        // Calling getClass() throws NullPointerException here if mode or surfaceKind is null.
        // hashCode relies on this, because it calls their hashCode() without a null check.
        mode.getClass();
        surfaceKind.getClass();
        this.mode = mode;
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
        this.section = section;
        this.item = item;
        this.visibleStart = visibleStart;
        this.visibleEndExclusive = visibleEndExclusive;
        this.overscanStart = overscanStart;
        this.overscanEndExclusive = overscanEndExclusive;
        this.generation = generation;
        this.surfaceKind = surfaceKind;
        this.loadingMessage = loadingMessage;
        this.gridEntranceToken = gridEntranceToken;
        this.gridPlacementMotionToken = gridPlacementMotionToken;
    }

    public final int getGeneration() {
        return this.generation;
    }

    public final int getGridEntranceToken() {
        return this.gridEntranceToken;
    }

    public final long getGridPlacementMotionToken() {
        return this.gridPlacementMotionToken;
    }

    public final MenuEvent getItem() {
        return this.item;
    }

    public final int getItemIndex() {
        return this.itemIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrowserProjection)) {
            return false;
        }
        BrowserProjection browserProjection = (BrowserProjection) other;
        // mode and surfaceKind compare by reference and the primitives directly, while the three
        // reference fields that may be null go through Intrinsics.areEqual.
        return this.mode == browserProjection.mode && this.sectionIndex == browserProjection.sectionIndex && this.itemIndex == browserProjection.itemIndex && Intrinsics.areEqual(this.section, browserProjection.section) && Intrinsics.areEqual(this.item, browserProjection.item) && this.visibleStart == browserProjection.visibleStart && this.visibleEndExclusive == browserProjection.visibleEndExclusive && this.overscanStart == browserProjection.overscanStart && this.overscanEndExclusive == browserProjection.overscanEndExclusive && this.generation == browserProjection.generation && this.surfaceKind == browserProjection.surfaceKind && Intrinsics.areEqual(this.loadingMessage, browserProjection.loadingMessage) && this.gridEntranceToken == browserProjection.gridEntranceToken && this.gridPlacementMotionToken == browserProjection.gridPlacementMotionToken;
    }

    public final String getLoadingMessage() {
        return this.loadingMessage;
    }

    public final LayoutMode4 getMode() {
        return this.mode;
    }

    public final int getOverscanEndExclusive() {
        return this.overscanEndExclusive;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them, passing 31 as the multiplier at
        // each step. section, item and loadingMessage contribute 0 when null, so any two equal
        // snapshots produce the same hash.
        int indexHash = StringUtils.mixInt(this.itemIndex, StringUtils.mixInt(this.sectionIndex, this.mode.hashCode() * 31, 31), 31);
        BrowserSection browserSection = this.section;
        int sectionHash = (indexHash + (browserSection == null ? 0 : browserSection.hashCode())) * 31;
        MenuEvent menuEvent = this.item;
        String message = this.loadingMessage;
        return Long.hashCode(this.gridPlacementMotionToken) + StringUtils.mixInt(this.gridEntranceToken, ((this.surfaceKind.hashCode() + StringUtils.mixInt(this.generation, StringUtils.mixInt(this.overscanEndExclusive, StringUtils.mixInt(this.overscanStart, StringUtils.mixInt(this.visibleEndExclusive, StringUtils.mixInt(this.visibleStart, (sectionHash + (menuEvent != null ? menuEvent.hashCode() : 0)) * 31, 31), 31), 31), 31), 31)) * 31 + (message != null ? message.hashCode() : 0)) * 31, 31);
    }

    public final int getOverscanStart() {
        return this.overscanStart;
    }

    public final BrowserSection getSection() {
        return this.section;
    }

    public final int getSectionIndex() {
        return this.sectionIndex;
    }

    public final SectionType getSurfaceKind() {
        return this.surfaceKind;
    }

    public final int getVisibleEndExclusive() {
        return this.visibleEndExclusive;
    }

    public final int getVisibleStart() {
        return this.visibleStart;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BrowserProjection(mode=");
        sb.append(this.mode);
        sb.append(", sectionIndex=");
        sb.append(this.sectionIndex);
        sb.append(", itemIndex=");
        sb.append(this.itemIndex);
        sb.append(", section=");
        sb.append(this.section);
        sb.append(", item=");
        sb.append(this.item);
        sb.append(", visibleStart=");
        sb.append(this.visibleStart);
        sb.append(", visibleEndExclusive=");
        // Each helper call appends the pending value, the next label, that label's value and the
        // following label. That is why the surfaceKind value is then appended with no label of its
        // own before it.
        CommonUtils.appendIntsStrings(this.visibleEndExclusive, this.overscanStart, ", overscanStart=", ", overscanEndExclusive=", sb);
        CommonUtils.appendIntsStrings(this.overscanEndExclusive, this.generation, ", generation=", ", surfaceKind=", sb);
        sb.append(this.surfaceKind);
        sb.append(", loadingMessage=");
        sb.append(this.loadingMessage);
        sb.append(", gridEntranceToken=");
        sb.append(this.gridEntranceToken);
        sb.append(", gridPlacementMotionToken=");
        sb.append(this.gridPlacementMotionToken);
        sb.append(")");
        return sb.toString();
    }
}
