/*
 * A process-wide LRU cache of icon bitmaps. Once it holds 256 entries, putting another evicts the
 * least recently used entry, and clear empties the cache.
 */
package com.calnovik.launcher.ui.home

import android.util.LruCache
import androidx.compose.ui.graphics.ImageBitmap

/**
 * In-memory cache of loaded system app icons, keyed by package and pixel size, so scrolling back
 * to an app does not decode its icon again.
 */
internal object AppIconMemoryCache {
    private const val MAX_ENTRIES = 256

    private val cache = LruCache<String, ImageBitmap>(MAX_ENTRIES)

    fun get(key: String): ImageBitmap? = cache.get(key)

    fun put(key: String, bitmap: ImageBitmap) {
        cache.put(key, bitmap)
    }

    fun clear() {
        cache.evictAll()
    }
}
