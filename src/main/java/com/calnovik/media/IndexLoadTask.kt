/*
 * Runs RomAssetIndexStore's single-flight index load for one tab, blocking the caller until that
 * tab's index is in memory.
 */
package com.calnovik.media

import android.content.Context

internal class IndexLoadTask(
    private val appContext: Context,
    private val tabId: String
) {
    operator fun invoke() {
        RomAssetIndexStore.loadIndexSingleFlight(appContext, tabId)
    }
}
