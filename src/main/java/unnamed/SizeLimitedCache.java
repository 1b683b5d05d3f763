/*
 * Holds two untyped references and two longs, and its methods read them in different ways. size,
 * safeSizeOf and trimToSize treat entries as a LinkedHashMap of wb5 keys to nk6 values whose c
 * field is the entry size. In that mode, cachedSize caches the total, with -1 meaning it must be
 * recounted. a, j and c use cachedSize and position as plain numbers instead. j fills cachedSize
 * from the long array held in sizeSource's v19, and c builds a zu over position and entries.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SizeLimitedCache implements ar5 {
    public Object entries;
    public Object sizeSource;
    public long position;
    public long cachedSize;

    @Override
    public long a(pc2 input) {
        // Consumes the pending value once. For example, with cachedSize 5 it returns -(5 + 2) = -7
        // and resets cachedSize to -1, so the next call returns -1.
        long pendingPosition = this.cachedSize;
        if (pendingPosition < 0) {
            return -1L;
        }
        this.cachedSize = -1L;
        return -(pendingPosition + 2);
    }

    /**
     * trimToSize always passes null for newValue. The removed value's a, b and c fields are handed
     * on to the uo reached through sizeSource.
     */
    public void notifyEvicted(Object key, Object value, nk6 newValue) {
        wb5 cacheKey = (wb5) key;
        nk6 evicted = (nk6) value;
        ((uo) ((un1) this.sizeSource).b).u(cacheKey, evicted.a, evicted.b, evicted.c);
    }

    @Override
    public ki7 c() {
        // xe4.K is given the condition that position is not -1 before a zu is built over position
        // and entries.
        xe4.K(this.position != -1);
        return new zu(1, this.position, (ef2) this.entries);
    }

    public long size() {
        // Only exactly -1 triggers a recount. Any other value, including other negatives, is
        // returned as cached.
        if (this.cachedSize == -1) {
            long total = 0;
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.entries).entrySet()) {
                total += safeSizeOf(entry.getKey(), entry.getValue());
            }
            this.cachedSize = total;
        }
        return this.cachedSize;
    }

    public long safeSizeOf(Object key, Object value) {
        try {
            wb5 cacheKey = (wb5) key;
            long size = ((nk6) value).c;
            if (size >= 0) {
                return size;
            }
            throw new IllegalStateException(("sizeOf(" + key + ", " + value + ") returned a negative value: " + size).toString());
        } catch (Exception e) {
            // Resets the cached total before rethrowing, so the next size() recounts instead of
            // returning a total built from a failed entry. This covers both the negative-size
            // IllegalStateException and a failed cast.
            this.cachedSize = -1L;
            throw e;
        }
    }

    public void trimToSize(long maxSize) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.entries;
        // Each pass removes the entry ys0.z0 returns from the entry set and subtracts its size
        // from the cached total. Example: total 10, maxSize 6, removed entry of size 4 gives
        // cachedSize 6, and the loop ends.
        while (size() > maxSize) {
            if (!linkedHashMap.isEmpty()) {
                Map.Entry eldest = (Map.Entry) ys0.z0((Iterable) linkedHashMap.entrySet());
                Object key = eldest.getKey();
                Object value = eldest.getValue();
                linkedHashMap.remove(key);
                this.cachedSize = size() - safeSizeOf(key, value);
                notifyEvicted(key, value, null);
            } else if (size() != 0) {
                CoroutineLog.fail("sizeOf() is returning inconsistent values");
                return;
            } else {
                return;
            }
        }
    }

    @Override
    public void j(long target) {
        long[] points = (long[]) ((v19) this.sizeSource).j;
        // Stores the element of the sizeSource array at the index that ft8.d computes for target.
        this.cachedSize = points[ft8.d(points, target, true)];
    }

    public SizeLimitedCache(String text, byte[] bytes, long position, long cachedSize) {
        this.entries = text;
        this.sizeSource = bytes;
        this.position = position;
        this.cachedSize = cachedSize;
    }

    public SizeLimitedCache() {
    }

    public SizeLimitedCache(long start, int length) {
        xe4.K(this.entries == null);
        this.position = start;
        // Example: start 100 and length 20 give position 100 and cachedSize 120.
        this.cachedSize = start + length;
    }
}
