/*
 * Refreshes the ROM indexer on every tab-config emission and, from the second call on, auto-hides
 * empty folders using the latest settings.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.LauncherTabConfig

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.first

internal class InitialTabConfigRefresh(
    private val model: BrowserViewModel,
    private val hasHandledInitialTabConfigRefresh: Ref.BooleanRef,
) {
    suspend fun refresh(tabConfigs: List<LauncherTabConfig>) {
        model.romIndexer.refreshTabs(tabConfigs)
        // The first tab config emission only refreshes; later ones also auto-hide empty folders.
        if (!hasHandledInitialTabConfigRefresh.element) {
            hasHandledInitialTabConfigRefresh.element = true
            return
        }
        // Reads one current settings snapshot rather than waiting for later updates.
        val settings = model.settingsRepository.settings.first()
        model.autoHideEmptyFoldersForTabs(settings)
        hasHandledInitialTabConfigRefresh.element = true
    }
}
