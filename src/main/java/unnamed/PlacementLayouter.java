/*
 * Contract for placing a list of entries inside layout bounds, given horizontal and vertical
 * overlap amounts.
 */
package unnamed;

import java.util.List;

public interface PlacementLayouter {

    void layoutItems(List entries, LayoutBounds layoutBounds, float xOverlap, float yOverlap);

}
