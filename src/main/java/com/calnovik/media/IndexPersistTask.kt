/*
 * Waits 400 ms, then writes the tab's in-memory index to disk; does nothing if no index is loaded
 * for the tab.
 */
package com.calnovik.media

import android.content.Context
import kotlinx.coroutines.delay

internal class IndexPersistTask(
    private val appContext: Context,
    private val tabId: String
) {
    suspend operator fun invoke() {
        delay(400)
        val index = synchronized(RomAssetIndexStore.lock) { RomAssetIndexStore.indexByTab[tabId] } ?: return
        RomAssetIndexStore.writeIndexToDisk(appContext, index)
    }
}
