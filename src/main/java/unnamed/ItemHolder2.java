/*
 * Pairs a Repository source with an items list that starts empty and is not typed.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder2 {
    public final Repository source;
    public final ArrayList items;

    public ItemHolder2(Repository source) {
        this.source = source;
        items = new ArrayList();
    }
}
