package com.calnovik.media

import android.content.Context
import kotlinx.coroutines.delay

internal class IconFlushLoop(
    private val context: Context,
    private val tabId: String
) {
    suspend operator fun invoke() {
        // The first wait lets records that arrive close together be written in one flush.
        delay(120L)
        RomAssetIndexStore.flushPendingIconRecords(context, tabId)
        // Keep flushing while new icon records arrive for this tab.
        while (true) {
            // Reads the pending queue under the shared lock, because producers add to it under
            // that same lock.
            val hasPending = synchronized(RomAssetIndexStore.lock) {
                val pending = RomAssetIndexStore.pendingIconRecordsByTab[tabId]?.isNotEmpty() == true
                if (!pending) {
                    // Removing the job entry under the same lock as the empty check lets the next
                    // incoming icon record start a new loop for this tab.
                    RomAssetIndexStore.pendingIconFlushJobs.remove(tabId)
                }
                pending
            }
            if (!hasPending) break
            delay(120L)
            RomAssetIndexStore.flushPendingIconRecords(context, tabId)
        }
    }
}
