/*
 * Immutable rectangle of four integer edges plus a page number, compared and hashed on all five
 * fields.
 */
package unnamed;

public final class CellRect {
    public final int bottom;
    public final int page;
    public final int right;
    public final int top;
    public final int left;

    public CellRect(int left, int top, int right, int bottom, int page) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.page = page;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CellRect)) {
            return false;
        }
        CellRect cellRect = (CellRect) other;
        return this.left == cellRect.left && this.top == cellRect.top && this.right == cellRect.right && this.bottom == cellRect.bottom && this.page == cellRect.page;
    }

    public int hashCode() {
        // Folds fields in the order left, top, right, bottom, page with multiplier 31. Example:
        // (1, 2, 3, 4, 0) gives 33, then 1026, then 31810, then 986110.
        return (((((((Integer.hashCode(this.left) * 31) + this.top) * 31) + this.right) * 31) + this.bottom) * 31) + this.page;
    }

    public String toString() {
        return "CellRect(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ", page=" + this.page + ")";
    }
}
