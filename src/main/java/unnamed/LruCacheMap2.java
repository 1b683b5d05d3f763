/*
 * Map that evicts its least recently accessed entry once it holds more than maxSize entries.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCacheMap2 extends LinkedHashMap {
    public final int maxSize;

    public LruCacheMap2(int maxSize) {
        // Access order makes get calls refresh an entry's recency.
        super(maxSize, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        return size() > this.maxSize;
    }
}
