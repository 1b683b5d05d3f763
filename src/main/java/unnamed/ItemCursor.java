/*
 * Cursor over items; hasMore holds while index is below the size.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemCursor {
    public ArrayList items;
    public int index;

    public boolean hasMore() {
        return this.index < this.items.size();
    }
}
