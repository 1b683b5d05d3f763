/*
 * Adapts a render frame and a LinkedHashMap of item indexes into a one-argument function over an
 * Integer list index. The constructor used fixes the mode. Both modes first map the list index to
 * an ItemPosition through SettingsIcons.findPosition, then look that position's index up in the
 * map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class IndexMapper implements ValueFunction {
    public final int mode;
    public final BrowserRenderFrame context;
    public final LinkedHashMap indexMap;

    /**
     * Argument order picks the mode. Frame first gives mode 0, the selectable test; map first
     * gives mode 1, the ranking lookup.
     */
    public IndexMapper(BrowserRenderFrame browserRenderFrame, LinkedHashMap linkedHashMap) {
        this.mode = 0;
        this.context = browserRenderFrame;
        this.indexMap = linkedHashMap;
    }

    @Override
    public final Object apply(Object object) {
        int mode = this.mode;
        BrowserRenderFrame context = this.context;
        LinkedHashMap linkedHashMap = this.indexMap;
        // The argument must be an Integer. A null or a different type fails here on unboxing or on
        // the cast.
        int index = (Integer) object;
        switch (mode) {
            case 0: {
                ItemPosition itemPosition = SettingsIcons.findPosition(index, context);
                // True only when a position exists, its index is a key of the map, and the frame
                // item at the original list index is selectable.
                return itemPosition != null && linkedHashMap.containsKey(itemPosition.index)
                        && ListUtils2.isSelectable((BrowserRenderItem) context.items.get(index));
            }
            default: {
                ItemPosition itemPosition = SettingsIcons.findPosition(index, context);
                Integer n = (Integer) linkedHashMap.get(itemPosition != null ? Integer.valueOf(itemPosition.index) : null);
                // When the position or its mapping is absent, MAX_VALUE is returned, so those
                // indexes compare after every mapped one.
                return n == null ? Integer.valueOf(Integer.MAX_VALUE) : n;
            }
        }
    }

    public IndexMapper(LinkedHashMap linkedHashMap, BrowserRenderFrame browserRenderFrame) {
        this.mode = 1;
        this.indexMap = linkedHashMap;
        this.context = browserRenderFrame;
    }
}
