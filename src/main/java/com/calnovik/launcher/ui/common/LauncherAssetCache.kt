/*
 * Caches loader results by normalized asset name and reuses an entry only while the signature of
 * the current directories matches the one stored with it. The loader runs outside cacheLock, so
 * two concurrent misses on the same key may both load, and the last write stays.
 */
package com.calnovik.launcher.ui.common

import android.content.Context
import java.io.File

/**
 * Cache utilitario para assets en Launcher.
 *
 * Invalida automaticamente la entrada cuando cambia la firma del directorio asociado.
 */
class LauncherAssetCache<T>(
    private val maxEntries: Int,
    private val directoriesProvider: (Context) -> List<File>,
    private val emptyValueProvider: () -> T,
    private val sanitizeKey: Boolean = true,
    private val loader: (Context, List<File>, String, String) -> T
) {
    private data class CacheEntry<T>(
        val signature: AssetSignature,
        val value: T
    )

    private val cacheLock = Any()
    /**
     * Access order plus removeEldestEntry drops the least recently used key once size exceeds
     * maxEntries; with maxEntries 2, inserting a third key evicts whichever was touched longest
     * ago.
     */
    private val cache = object : LinkedHashMap<String, CacheEntry<T>>(
        maxEntries,
        0.75f,
        true
    ) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, CacheEntry<T>>?): Boolean {
            return size > maxEntries
        }
    }

    fun get(context: Context, rawName: String, directoriesOverride: List<File>? = null): T {
        if (rawName.isBlank()) return emptyValueProvider()
        val normalized = if (sanitizeKey) sanitizeForAsset(rawName) else rawName
        // Names that are blank or sanitize to nothing (e.g. "!!!") return emptyValueProvider() and
        // are never cached.
        if (sanitizeKey && normalized.isEmpty()) return emptyValueProvider()
        val directories = directoriesOverride ?: directoriesProvider(context)
        val signature = AssetSignature.fromDirectories(directories)
        synchronized(cacheLock) {
            val cached = cache[normalized]
            if (cached != null && cached.signature == signature) {
                return cached.value
            }
        }
        val loaded = loader(context, directories, rawName, normalized)
        synchronized(cacheLock) {
            cache[normalized] = CacheEntry(signature, loaded)
        }
        return loaded
    }

    fun clear() {
        synchronized(cacheLock) {
            cache.clear()
        }
    }
}
