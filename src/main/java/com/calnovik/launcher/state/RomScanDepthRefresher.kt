/*
 * Reads the current settings once and rebuilds the indexer's tabs from the tab configs in them.
 */
package com.calnovik.launcher.state

import kotlinx.coroutines.flow.first

internal class RomScanDepthRefresher(
    private val model: BrowserViewModel,
) {
    suspend fun refresh(depth: Int) {
        val settings = model.settingsRepository.settings.first()
        model.romIndexer.refreshTabs(settings.tabConfigs)
    }
}
