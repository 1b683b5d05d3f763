/*
 * Immutable value for one grid item's rectangle in float units plus its integer page, column and
 * row. Right and bottom edges are derived from the stored origin and size, and equals, hashCode
 * and toString all cover the same seven fields.
 */
package unnamed;

public final class GridItemBounds {
    public final float height;
    public final float left;
    public final int page;
    public final int column;
    public final int row;
    public final float top;
    public final float width;

    public GridItemBounds(float left, float top, float width, float height, int page, int column, int row) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.page = page;
        this.column = column;
        this.row = row;
    }

    /**
     * Derived, not stored: left 10 and width 25 give a right edge of 35.
     */
    public final float getRight() {
        return this.left + this.width;
    }

    public final float getBottom() {
        return this.top + this.height;
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getHeight() {
        return this.height;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getColumn() {
        return this.column;
    }

    public final int getRow() {
        return this.row;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GridItemBounds)) {
            return false;
        }
        GridItemBounds other = (GridItemBounds) o;
        // Float.compare rather than == makes NaN equal to itself and tells 0.0 from -0.0, so equal
        // objects keep equal float hash codes.
        if (Float.compare(this.left, other.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, other.top) != 0) {
            return false;
        }
        if (Float.compare(this.width, other.width) != 0) {
            return false;
        }
        if (Float.compare(this.height, other.height) != 0) {
            return false;
        }
        if (this.page != other.page) {
            return false;
        }
        if (this.column != other.column) {
            return false;
        }
        return this.row == other.row;
    }

    @Override
    public final int hashCode() {
        // Seeded with left's hash times 31, then top, width, height, page and column are folded in
        // through the helpers in the same order as equals, and row is added last with no further
        // multiply. Any change to the field set must touch equals, this method and toString
        // together.
        int leftHash = Float.hashCode(this.left) * 31;
        int topHash = ComposeUtil.hashFloat(this.top, leftHash, 31);
        int widthHash = ComposeUtil.hashFloat(this.width, topHash, 31);
        int heightHash = ComposeUtil.hashFloat(this.height, widthHash, 31);
        int pageHash = StringUtils.hashCombineInt(this.page, heightHash, 31);
        int columnHash = StringUtils.hashCombineInt(this.column, pageHash, 31);
        return Integer.hashCode(this.row) + columnHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GridItemBounds(left=");
        builder.append(this.left);
        builder.append(", top=");
        builder.append(this.top);
        builder.append(", width=");
        StringFormat.appendFloatPair(builder, this.width, ", height=", this.height, ", page=");
        CommonUtils.appendIntPair(this.page, this.column, ", column=", ", row=", builder);
        return StringBuilderUtils.appendIntAndGet(builder, this.row, ")");
    }
}
