/*
 * Immutable value holding a layout mode and three page numbers, with equality, hash and string
 * form based on those values. The one-int constructor ignores its argument and gives Flow with
 * pageCount 1 and zero columns and rows.
 */
package unnamed;

public final class BrowserGridSettings {
    public final BrowserLayoutMode mode;
    public final int pageCount;
    public final int pageColumns;
    public final int pageRows;

    public BrowserGridSettings(BrowserLayoutMode mode2, int i, int i2, int i3) {
        // getClass throws NullPointerException on a null mode, so mode is never null and hashCode
        // can call mode.hashCode() without a check.
        mode2.getClass();
        this.mode = mode2;
        this.pageCount = i;
        this.pageColumns = i2;
        this.pageRows = i3;
    }

    public final BrowserLayoutMode getMode() {
        return this.mode;
    }

    public final int getPageColumns() {
        return this.pageColumns;
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    public final int getPageRows() {
        return this.pageRows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof BrowserGridSettings) && this.mode == ((BrowserGridSettings) obj).mode) {
            BrowserGridSettings browserGridSettings = (BrowserGridSettings) obj;
            return this.pageCount == browserGridSettings.pageCount && this.pageColumns == browserGridSettings.pageColumns && this.pageRows == browserGridSettings.pageRows;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds mode, then pageCount, then a constant 0, then pageColumns through
        // StringUtils.mixHash with multiplier 31, and adds pageRows last with no multiply after
        // it. Any change here must stay consistent with equals, which compares the same four
        // fields.
        return Integer.hashCode(this.pageRows) + StringUtils.mixHash(this.pageColumns, StringUtils.mixHash(0, StringUtils.mixHash(this.pageCount, this.mode.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BrowserGridSettings(mode=");
        sb.append(this.mode);
        sb.append(", pageCount=");
        sb.append(this.pageCount);
        // currentPage=0 is literal text; no field backs it, and it plays no part in equals or
        // hashCode.
        sb.append(", currentPage=0, pageColumns=");
        return StringBuilderUtils.appendIntsToString(this.pageColumns, this.pageRows, ", pageRows=", ")", sb);
    }

    public BrowserGridSettings(int i) {
        // The int argument is never read, so every call produces the same default settings.
        this(BrowserLayoutMode.Flow, 1, 0, 0);
    }
}
