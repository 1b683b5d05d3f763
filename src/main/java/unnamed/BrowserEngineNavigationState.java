/*
 * Immutable snapshot of browser navigation. It holds the view mode, nullable stable ids of the
 * section and the focused item, section and item indexes, an in-section flag, the grid scroll
 * offset and target offset, and the grid flow direction with row and column counts. Instances come
 * from the full constructor, from the masked defaults constructor, or from copy, which keeps
 * everything except the mode and focused id. equals, hashCode and toString cover all eleven
 * fields, so two states are equal only when every field matches and instances behave as plain
 * values.
 */
package unnamed;

public final class BrowserEngineNavigationState {
    public final ViewMode mode;
    public final Long sectionStableId;
    public final Long focusedStableId;
    public final int sectionIndex;
    public final int itemIndex;
    /**
     * Both the defaults constructor and copy set this to true; only the full constructor can store
     * false.
     */
    public final boolean inSection;
    public final float gridScrollOffset;
    public final float gridTargetScrollOffset;
    public final FlowOrientation gridFlowDirection;
    public final int gridRows;
    public final int gridColumns;

    // Set bits in defaultsMask replace the matching arguments with their defaults
    public BrowserEngineNavigationState(ViewMode viewMode, Long l, Long l2, int i, float f, float f2, int defaultsMask) {
        // Bits 2, 4, 0x10, 0x40 and 0x80 reset sectionStableId, focusedStableId, itemIndex and the
        // two scroll offsets, and no bit touches the mode. The argument i feeds itemIndex, while
        // sectionIndex is always 0 and the grid is fixed to Horizontal with 0 rows and 0 columns.
        // Example: mask 0x12 with l=7, i=3 and f=1.5 gives a null sectionStableId, itemIndex 0 and
        // gridScrollOffset 1.5.
        this(viewMode, (defaultsMask & 2) != 0 ? null : l, (defaultsMask & 4) != 0 ? null : l2, 0, (defaultsMask & 0x10) != 0 ? 0 : i, true,
                (defaultsMask & 0x40) != 0 ? 0.0f : f, (defaultsMask & 0x80) != 0 ? 0.0f : f2, FlowOrientation.Horizontal, 0, 0);
    }

    /**
     * Replaces only the mode and focused id and forces inSection to true; every other field
     * carries over. Example: a state with itemIndex 4 and inSection false comes back with
     * itemIndex 4 and inSection true.
     */
    public static BrowserEngineNavigationState copy(BrowserEngineNavigationState state, ViewMode mode, Long focusedStableId) {
        return new BrowserEngineNavigationState(mode, state.sectionStableId, focusedStableId, state.sectionIndex, state.itemIndex, true,
                state.gridScrollOffset, state.gridTargetScrollOffset, state.gridFlowDirection, state.gridRows, state.gridColumns);
    }

    public final Long getFocusedStableId() {
        return this.focusedStableId;
    }

    public final int getGridColumns() {
        return this.gridColumns;
    }

    public final FlowOrientation getGridFlowDirection() {
        return this.gridFlowDirection;
    }

    public final int getGridRows() {
        return this.gridRows;
    }

    public final float getGridScrollOffset() {
        return this.gridScrollOffset;
    }

    public final float getGridTargetScrollOffset() {
        return this.gridTargetScrollOffset;
    }

    public final boolean getInSection() {
        return this.inSection;
    }

    public final int getItemIndex() {
        return this.itemIndex;
    }

    public final int getSectionIndex() {
        return this.sectionIndex;
    }

    public final Long getSectionStableId() {
        return this.sectionStableId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowserEngineNavigationState)) {
            return false;
        }
        BrowserEngineNavigationState other = (BrowserEngineNavigationState) obj;
        // Floats go through Float.compare, so NaN offsets count as equal and 0.0f differs from
        // -0.0f; the stable ids use a comparison that accepts nulls.
        if (this.mode != other.mode || !ObjectEquality.areEqual(this.sectionStableId, other.sectionStableId) || !ObjectEquality.areEqual(this.focusedStableId, other.focusedStableId) || this.sectionIndex != other.sectionIndex || this.itemIndex != other.itemIndex || this.inSection != other.inSection || Float.compare(this.gridScrollOffset, other.gridScrollOffset) != 0 || Float.compare(this.gridTargetScrollOffset, other.gridTargetScrollOffset) != 0 || this.gridFlowDirection != other.gridFlowDirection || this.gridRows != other.gridRows || this.gridColumns != other.gridColumns) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in declaration order with factor 31, and a null id adds 0; mode and
        // gridFlowDirection are dereferenced, so both must be non-null here.
        int hashCode = this.mode.hashCode() * 31;
        Long l = this.sectionStableId;
        int hashCode2 = (hashCode + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.focusedStableId;
        int hashCode3 = (hashCode2 + (l2 != null ? l2.hashCode() : 0)) * 31;
        int withSection = IntHashing.hashInt(this.sectionIndex, hashCode3, 31);
        int withInSection = BoolHashing.hashBoolean(IntHashing.hashInt(this.itemIndex, withSection, 31), 31, this.inSection);
        int withScroll = FloatHashing.hashFloat(this.gridScrollOffset, withInSection, 31);
        int withTarget = FloatHashing.hashFloat(this.gridTargetScrollOffset, withScroll, 31);
        int withDirection = (this.gridFlowDirection.hashCode() + withTarget) * 31;
        int withRows = IntHashing.hashInt(this.gridRows, withDirection, 31);
        return Integer.hashCode(this.gridColumns) + withRows;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("BrowserEngineNavigationState(mode=");
        sb.append(this.mode);
        sb.append(", sectionStableId=");
        sb.append(this.sectionStableId);
        sb.append(", focusedStableId=");
        sb.append(this.focusedStableId);
        sb.append(", sectionIndex=");
        sb.append(this.sectionIndex);
        sb.append(", itemIndex=");
        FloatHashing.appendField(this.itemIndex, ", inSection=", ", gridScrollOffset=", sb, this.inSection);
        BundleBuilder.appendFloat(sb, this.gridScrollOffset, ", gridTargetScrollOffset=", this.gridTargetScrollOffset, ", gridFlowDirection=");
        sb.append(this.gridFlowDirection);
        sb.append(", gridRows=");
        sb.append(this.gridRows);
        sb.append(", gridColumns=");
        return StringBuilderUtils.appendLong(sb, this.gridColumns, ")");
    }

    public BrowserEngineNavigationState(ViewMode mode, Long sectionStableId, Long focusedStableId, int sectionIndex, int itemIndex, boolean inSection, float gridScrollOffset, float gridTargetScrollOffset, FlowOrientation gridFlowDirection, int gridRows, int gridColumns) {
        this.mode = mode;
        this.sectionStableId = sectionStableId;
        this.focusedStableId = focusedStableId;
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
        this.inSection = inSection;
        this.gridScrollOffset = gridScrollOffset;
        this.gridTargetScrollOffset = gridTargetScrollOffset;
        this.gridFlowDirection = gridFlowDirection;
        this.gridRows = gridRows;
        this.gridColumns = gridColumns;
    }
}
