/*
 * Merges one file's entry into the index loaded for storeKey under cacheKey, then saves that
 * index.
 */
package unnamed

import android.content.Context
import java.io.File

private suspend fun writeFileCache(context: Context, storeKey: String, cacheKey: String, file: File, items: List<*>, extraItems: List<*>, outputFile: File, fileBackup: File, timestamp: Long) {
    val index = RomAssetUtils.loadIndex(context, storeKey)
    // The lock covers only the read-merge-write of the entry, while loading and saving run outside
    // it.
    synchronized(RomAssetUtils.lock) {
        index.entries[cacheKey] = RomAssetUtils.mergeEntry(index.entries[cacheKey], file, items, extraItems, outputFile, fileBackup, timestamp)
    }
    RomAssetUtils.saveIndex(context, storeKey)
}
