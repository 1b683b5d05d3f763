/*
 * Forces a full rescan of the given tabs and returns the indexer's current ROM map.
 */
package com.calnovik.launcher.state

import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig

suspend fun OnboardingViewModel.refreshRomsByTab(tabs: List<LauncherTabConfig>): Map<String, List<RomItem>> {
    romIndexer.refreshTabs(tabs, forceFullScan = true)
    return romIndexer.roms.value
}
