/*
 * Mutable navigation record, plus two static helpers that compute the index one step on from the
 * first or last laid-out line or cell.
 */
package unnamed;

public final class NavigationIndex {
    public int index;              

    public int count;               

    public float weight;

    public Object payload;

    public boolean isReversed;

    public static int neighborIndexInList(ListLayout layoutInfo, boolean isForward) {
        // Forward takes the first line's index plus one, backward the last line's index minus one;
        // lines indexed 4 to 9 give 5 and 8.
        return isForward
                ? CollectionsKt2.firstOf(layoutInfo.lines).index + 1
                : CollectionsKt2.lastOf(layoutInfo.lines).index - 1;
    }

    public static int neighborIndexAlongAxis(NavigationGrid gridInfo, boolean isForward) {
        PlacementInfo isVertical = PlacementInfo.Vertical;

        if (isForward) {
            NavigationCell columnInfoFirst = CollectionsKt2.firstOf(gridInfo.cells);

            // Vertical placement reads the cell's row, and any other placement reads its column.
            return 1 + (gridInfo.placement == isVertical
                    ? columnInfoFirst.row
                    : columnInfoFirst.column);
        } else {
            NavigationCell columnInfoLast = CollectionsKt2.lastOf(gridInfo.cells);

            return -1 + (gridInfo.placement == isVertical
                    ? columnInfoLast.row
                    : columnInfoLast.column);
        }
    }
}
