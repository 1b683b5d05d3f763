/*
 * Serves one of three roles depending on the constructor that builds it: a rate limiter (mode 1),
 * a pair of axis trackers fed packed x/y positions (other modes), or a size-limited image LRU
 * cache that hands oversized images to a weak cache. The untyped primary and secondary fields hold
 * the parts for that role, and each method casts them, so calling a method meant for another role
 * throws ClassCastException.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.LinkedHashMap

class ThrottledCache {
    val primary: Any
    val secondary: Any
    /**
     * Holds the window length in ms for the limiter and the maximum size for the image cache, and
     * stays 0 for the trackers.
     */
    var limit: Long = 0L

    constructor(mode: Int) {
        when (mode) {
            1 -> {
                primary = Mutex()
                limit = 1000L
                secondary = ArrayDeque<Long>()
            }
            else -> {
                primary = AxisTracker()
                secondary = AxisTracker()
            }
        }
    }

    constructor(maxSize: Long, weakCache: WeakImageCache) {
        limit = maxSize
        primary = weakCache
        val cache = ImageLruCache()
        cache.owner = this
        // With access order set to true, iteration runs from least to most recently used entry.
        cache.map = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
        cache.maxSize = maxSize
        require(maxSize > 0L) { "maxSize <= 0" }
        secondary = cache
    }

    // Lets at most two calls through per window and suspends the rest until the oldest one expires
    suspend fun acquire() {
        val windowMs = limit
        @Suppress("UNCHECKED_CAST")
        val timestamps = secondary as ArrayDeque<Long>
        while (true) {
            val waitMs = (primary as Mutex).withLock {
                val now = SystemClock.elapsedRealtime()
                // For example, with a 1000 ms window, stamps at 100 and 600 and now at 900,
                // nothing expires and two calls are already in the window, so the wait is 1000 -
                // 800 = 200 ms.
                while (timestamps.isNotEmpty() && now - timestamps.first() > windowMs) {
                    timestamps.removeFirst()
                }
                if (timestamps.size < 2) {
                    timestamps.addLast(now)
                    0L
                } else {
                    (windowMs - (now - timestamps.first())).coerceAtLeast(1L)
                }
            }
            // The delay runs outside the lock so other callers can go ahead, and after waking the
            // loop checks again because another caller may have taken the free slot.
            if (waitMs <= 0L) return
            delay(waitMs)
        }
    }

    // The position packs the x and y float bits into the high and low halves
    fun addPosition(timeMs: Long, position: Long) {
        (primary as AxisTracker).addPoint(Float.fromBits((position shr 32).toInt()), timeMs)
        (secondary as AxisTracker).addPoint(Float.fromBits((position and 0xffffffffL).toInt()), timeMs)
    }

    fun put(key: ImageCacheKey, image: CachedImage, extras: Map<*, *>, size: Long) {
        val cache = secondary as ImageLruCache
        val maxSize = cache.maxSize
        @Suppress("UNCHECKED_CAST")
        val map = cache.map as LinkedHashMap<Any?, Any?>
        if (size <= maxSize) {
            val entry = ImageCacheEntry(image, extras, size)
            val previous = map.put(key, entry)
            val currentSize = cache.size()
            cache.totalSize = cache.safeSizeOf(key, entry) + currentSize
            if (previous != null) {
                cache.totalSize = cache.size() - cache.safeSizeOf(key, previous)
                cache.entryRemoved(key, previous, entry)
            }
            cache.trimToSize(cache.maxSize)
            return
        }
        // Too large for this cache: drop any old entry and hand it to the weak cache
        val previous = map.remove(key)
        if (previous != null) {
            cache.totalSize = cache.size() - cache.safeSizeOf(key, previous)
            cache.entryRemoved(key, previous, null)
        }
        (primary as WeakImageCache).set(key, image, extras, size)
    }
}
