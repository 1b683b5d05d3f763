/*
 * Immutable value for one packed row of items, with its row range, vertical extent, section and
 * separator flag. equals, hashCode and toString all cover the same seven fields, so two rows built
 * from equal inputs compare equal and print alike.
 */
package unnamed;

import java.util.List;

/**
 * A laid out row of visual items with derived geometry metadata.
 */
public final class ScraperVisualPackedRow {
    public final int row;
    public final int endRow;
    public final float y;
    public final float endY;
    public final List items;
    public final LayoutSection layoutSection;
    public final boolean separatorBefore;

    public ScraperVisualPackedRow(int row, int endRow, float y, float endY, List items, LayoutSection layoutSection, boolean separatorBefore) {
        this.row = row;
        this.endRow = endRow;
        this.y = y;
        this.endY = endY;
        this.items = items;
        this.layoutSection = layoutSection;
        this.separatorBefore = separatorBefore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScraperVisualPackedRow)) {
            return false;
        }
        ScraperVisualPackedRow scraperVisualPackedRow = (ScraperVisualPackedRow) obj;
        // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f; items uses list
        // equality, while layoutSection is compared by reference.
        return this.row == scraperVisualPackedRow.row && this.endRow == scraperVisualPackedRow.endRow && Float.compare(this.y, scraperVisualPackedRow.y) == 0 && Float.compare(this.endY, scraperVisualPackedRow.endY) == 0 && this.items.equals(scraperVisualPackedRow.items) && this.layoutSection == scraperVisualPackedRow.layoutSection && this.separatorBefore == scraperVisualPackedRow.separatorBefore;
    }

    @Override
    public final int hashCode() {
        // Starting from row's hash times 31, each helper folds in the next field (endRow, y, endY,
        // items) with multiplier 31; the section's hash is added, the sum times 31, and the
        // separator flag's hash added last.
        return Boolean.hashCode(this.separatorBefore) + ((this.layoutSection.hashCode() + HashCombiner.combineList(this.items, ComposeUtil.combineFloat(this.endY, ComposeUtil.combineFloat(this.y, StringUtils.combine(this.endRow, Integer.hashCode(this.row) * 31, 31), 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // Labels and values are appended alternately through the helpers; the final call takes the
        // flag and closing text, and its result is the returned string.
        StringBuilder sb = StringFormat.newBuilder("ScraperVisualPackedRow(row=", this.row, ", endRow=", this.endRow, ", y=");
        StringFormat.appendFloats(sb, this.y, ", endY=", this.endY, ", items=");
        sb.append(this.items);
        sb.append(", layoutSection=");
        sb.append(this.layoutSection);
        sb.append(", separatorBefore=");
        return StringFormat.formatBoolean(sb, this.separatorBefore, ")");
    }
}
