/*
 * LruCache weighted in bytes, where each value counts its byteSize toward the limit; the shared
 * default allows 33554432 bytes (32 MiB).
 */
package unnamed;

import android.util.LruCache;

public final class ResourceLruCache extends LruCache<CacheKey3, CacheValue> {
    public static final ResourceLruCache DEFAULT_CACHE = new ResourceLruCache(33554432);

    @Override
    public int sizeOf(CacheKey3 key, CacheValue value) {
        key.getClass();
        value.getClass();
        return value.byteSize;
    }

    public ResourceLruCache(int maxSize) {
        super(maxSize);
    }
}
