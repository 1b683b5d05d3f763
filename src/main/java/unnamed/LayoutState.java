/*
 * Holds a layout direction plus start and end line values; the code lookup keys off the end line,
 * and the text form keys off the direction.
 */
package unnamed;

public final class LayoutState {

    public final int mLayoutDirection;
    public int mStartLine;
    public int mEndLine;

    /**
     * Argument order is start line, end line, then direction.
     */
    public LayoutState(int paramInt1, int paramInt2, int layoutDirection) {
        mLayoutDirection = layoutDirection;
        mStartLine = paramInt1;
        mEndLine = paramInt2;
    }

    // Maps the end-line value to its code; other values give 0
    public int getCodeForState() {
        switch (mEndLine) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            case 29:
                return 12;
            case 42:
                return 16;
            default:
                return 0;
        }
    }

    @Override
    public String toString() {
        // Only direction 1 gets the detailed text, and in it the available, position,
        // item-direction and direction fields are printed as fixed zeros rather than read from the
        // object.
        switch (mLayoutDirection) {
            case 1:
                return new StringBuilder("LayoutState{mAvailable=").append(0).append(", mCurrentPosition=")
                    .append(0).append(", mItemDirection=").append(0).append(", mLayoutDirection=").append(0)
                    .append(", mStartLine=").append(mStartLine).append(", mEndLine=").append(mEndLine).append('}')
                    .toString();
            default:
                return super.toString();
        }
    }

    /**
     * Start and end lines stay at their default of 0.
     */
    public LayoutState(int layoutDirection) {
        mLayoutDirection = layoutDirection;
    }
}
