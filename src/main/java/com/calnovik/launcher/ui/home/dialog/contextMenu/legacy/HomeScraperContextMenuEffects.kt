/*
 * Drives a pinned scraper context menu from scraper state through caller-supplied setters. A
 * pending selection prompt wins over a running job. When neither remains, the menu is unpinned.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.scrapers.ScraperJobState
import com.calnovik.scrapers.ScraperSelectionPrompt
import com.calnovik.scrapers.ScraperUiState

@Composable
fun ScraperContextMenuEffectShared(
    scraperState: ScraperUiState,
    scraperContextMenuPinned: Boolean,
    setScraperContextMenuPinned: (Boolean) -> Unit,
    setScraperProgressMenuActive: (Boolean) -> Unit,
    showScraperSelectionMenu: (ScraperSelectionPrompt) -> Unit,
    showScraperProgressMenu: (ScraperJobState) -> Unit,
    restoreContextMenuState: () -> Boolean,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setShowContextMenu: (Boolean) -> Unit
) {
    // The effect reruns only when activeJob or pendingSelection changes. scraperContextMenuPinned
    // is read but is not a key, so changing the pin alone doesn't rerun it.
    LaunchedEffect(scraperState.activeJob, scraperState.pendingSelection) {
        val selection = scraperState.pendingSelection
        val activeJob = scraperState.activeJob
        // If the menu isn't pinned, no branch matches and nothing happens.
        when {
            // With both a selection and an active job, this branch shows the selection menu and
            // clears the progress flag.
            selection != null && scraperContextMenuPinned -> {
                setScraperProgressMenuActive(false)
                showScraperSelectionMenu(selection)
            }
            activeJob != null && scraperContextMenuPinned -> {
                setScraperProgressMenuActive(true)
                showScraperProgressMenu(activeJob)
            }
            scraperContextMenuPinned -> {
                // Nothing left to show: unpin, and close the menu if the previous state can't be restored
                setScraperContextMenuPinned(false)
                setScraperProgressMenuActive(false)
                if (!restoreContextMenuState()) {
                    setShowSystemContextMenuActions(true)
                    setContextMenuContextualOverride(null)
                    setShowContextMenu(false)
                }
            }
        }
    }
}
