/*
 * Immutable value of three rectangles for a page indicator: a required pill plus optional
 * fill-gaps and undo buttons. It has value equality, hashing and a string form.
 */
package unnamed;

import android.graphics.RectF;

public final class PageIndicatorGeometry {
    public final RectF fillGapsButton;
    public final RectF pill;
    public final RectF undoButton;

    public PageIndicatorGeometry(RectF rectF, RectF rectF2, RectF rectF3) {
        pill = rectF;
        fillGapsButton = rectF2;
        undoButton = rectF3;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageIndicatorGeometry)) {
            return false;
        }
        PageIndicatorGeometry PageIndicatorGeometry = (PageIndicatorGeometry) other;
        // pill is compared with equals directly and must be non-null. The two button rectangles
        // may be null. RectF equality compares the four edge coordinates.
        return pill.equals(PageIndicatorGeometry.pill) && EqualityUtils.areEqual(fillGapsButton, PageIndicatorGeometry.fillGapsButton) && EqualityUtils.areEqual(undoButton, PageIndicatorGeometry.undoButton);
    }

    public final int hashCode() {
        int iHashCode = pill.hashCode() * 31;
        RectF rectF = fillGapsButton;
        int iHashCode2 = (iHashCode + (rectF == null ? 0 : rectF.hashCode())) * 31;
        RectF rectF2 = undoButton;
        // Null buttons add 0 to the 31-multiplier fold, consistent with the null-tolerant
        // comparison in equals.
        return iHashCode2 + (rectF2 != null ? rectF2.hashCode() : 0);
    }

    public final String toString() {
        return "WiiSuPageIndicatorGeometry(pill=" + pill + ", fillGapsButton=" + fillGapsButton + ", undoButton=" + undoButton + ")";
    }
}
