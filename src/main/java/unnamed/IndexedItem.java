package unnamed;

/**
 * An item paired with an index.
 */
public class IndexedItem {

    public final PlaybackCallbacks item;
    public final int index;

    public IndexedItem(PlaybackCallbacks item, int index) {
        this.item = item;
        this.index = index;
    }

}
