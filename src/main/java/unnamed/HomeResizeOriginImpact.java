/*
 * Immutable record of a flag and three ints, with field-by-field equality and a 31-multiplier hash
 * seeded from the flag.
 */
package unnamed;

public final class HomeResizeOriginImpact {
    public final boolean preservesAnchor;
    public final int hitCount;
    public final int hitArea;
    public final int targetShift;

    /**
     * Parameters map by position, not by name: area is stored in hitCount and size in hitArea, so
     * callers must pass the count first.
     */
    public HomeResizeOriginImpact(int area, int size, int targetShift, boolean preservesAnchor) {
        this.preservesAnchor = preservesAnchor;
        this.hitCount = area;
        this.hitArea = size;
        this.targetShift = targetShift;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeResizeOriginImpact)) {
            return false;
        }
        HomeResizeOriginImpact middleCellScanState = (HomeResizeOriginImpact) obj;
        // Compares in declaration order and returns false at the first differing field.
        if (this.preservesAnchor != middleCellScanState.preservesAnchor) {
            return false;
        }
        if (this.hitCount != middleCellScanState.hitCount) {
            return false;
        }
        if (this.hitArea != middleCellScanState.hitArea) {
            return false;
        }
        return this.targetShift == middleCellScanState.targetShift;
    }

    @Override
    public final int hashCode() {
        // Folds preservesAnchor, hitCount and hitArea with multiplier 31, then adds targetShift
        // last without multiplying.
        return Integer.hashCode(this.targetShift) + StringUtils.hashCombineInt(this.hitArea, StringUtils.hashCombineInt(this.hitCount, Boolean.hashCode(this.preservesAnchor) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeResizeOriginImpact(preservesAnchor=");
        sb.append(this.preservesAnchor);
        sb.append(", hitCount=");
        sb.append(this.hitCount);
        sb.append(", hitArea=");
        // The helper appends hitArea, then the targetShift label and value, then the closing
        // parenthesis.
        return StringBuilderUtils.appendIntsStrings(this.hitArea, this.targetShift, ", targetShift=", ")", sb);
    }
}
