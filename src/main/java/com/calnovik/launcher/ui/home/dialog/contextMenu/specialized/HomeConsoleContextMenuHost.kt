/*
 * Connects the home screen's console menu to the shared ConsoleContextMenu by mapping
 * SimpleConsoleMenuCallbacks onto ConsoleContextMenuCallbacks. Most actions pass straight through,
 * and two become no-ops. Hash generation and retro-data refresh go through helpers. Each helper
 * resolves the tab's RetroAchievements console id, pushes menu state and runs the work in a
 * coroutine. It then hides the menu and shows a toast. Neither helper does anything for
 * non-platform tabs, tabs without an id, or an empty ROM list.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.retroachievements.loadCachedRetroAchievementHashes
import com.calnovik.retroachievements.waitForRetroAchievementHashes
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.settings.LauncherTabFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun HomeConsoleContextMenuHost(
    state: BrowserTabState?,
    roms: List<RomItem>,
    browserState: BrowserUiState,
    scrapers: List<ScraperDefinition>,
    onDismiss: () -> Unit,
    focusKey: Any?,
    callbacks: SimpleConsoleMenuCallbacks
) {
    // Context and scope are captured here because the helpers are plain functions that cannot read
    // composition locals; the scope is cancelled when this host leaves composition, cancelling any
    // unfinished job.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    ConsoleContextMenu(
        console = state,
        roms = roms,
        browserState = browserState,
        scrapers = scrapers,
        callbacks = ConsoleContextMenuCallbacks(
            onAddConsole = callbacks.addTab,
            onEditConsole = callbacks.editTab,
            onGenerateHashes = { t, r -> handleGenerateHashes(context, scope, t, r, callbacks) },
            onRefreshRetroData = { t, r -> handleRefreshRetroData(context, scope, t, r, callbacks) },
            onSetPreferZoomedArtwork = callbacks.setZoomedArtwork,
            onSetArtworkAlignment = callbacks.setArtworkAlignment,
            // Title section mode and trophy icon corner are not handled on the home screen
            onSetTitleSectionMode = { _, _ -> },
            onSetTrophyIconCorner = { _, _ -> },
            onSetTrophyIconAlpha = callbacks.setTrophyAlpha,
            onShowTrophyAlphaEditor = callbacks.showTrophyEditor,
            onScrapeConsole = callbacks.scrapeTab,
            onScrapeAllConsoles = callbacks.scrapeAll,
            onDismiss = onDismiss
        ),
        onDismiss = onDismiss,
        focusKey = focusKey
    )
}

private fun handleGenerateHashes(
    context: Context,
    scope: CoroutineScope,
    tab: BrowserTabState,
    roms: List<RomItem>,
    callbacks: SimpleConsoleMenuCallbacks
) {
    val platformFilter = tab.filter as? LauncherTabFilter.Platform
    // Returns early when the tab is not a platform filter or has no RetroAchievements id, leaving
    // the menu untouched.
    val retroAchievementsId = platformFilter?.retroAchievementsId.takeIf { it != null } ?: return
    if (roms.isNotEmpty()) {
        // State is pushed before launching, while the menu is still showing; hideMenu runs only
        // once the work has finished.
        callbacks.pushMenuState()
        scope.launch {
            waitForRetroAchievementHashes(
                context = context,
                tabLabel = tab.label,
                consoleId = retroAchievementsId,
                roms = roms,
                onProgress = { _, _ -> },
                bypassPreference = true
            )
            // The cache is re-read after the wait, with the same tab label and console id, so the
            // registered hashes reflect the state after generation.
            val cacheAfter = loadCachedRetroAchievementHashes(context, tab.label, retroAchievementsId)
            callbacks.registerHashes(retroAchievementsId, cacheAfter)
            callbacks.hideMenu()
            Toast.makeText(context, "RetroAchievements Hashes generated for ${tab.label}", Toast.LENGTH_SHORT).show()
        }
    }
}

private fun handleRefreshRetroData(
    context: Context,
    scope: CoroutineScope,
    tab: BrowserTabState,
    roms: List<RomItem>,
    callbacks: SimpleConsoleMenuCallbacks
) {
    val platformFilter = tab.filter as? LauncherTabFilter.Platform
    val retroAchievementsId = platformFilter?.retroAchievementsId.takeIf { it != null } ?: return
    if (roms.isNotEmpty()) {
        callbacks.pushMenuState()
        scope.launch {
            // Hiding the menu and the toast sit in the completion lambda, so they happen only if
            // preloadRetroData invokes it; progress updates are discarded.
            callbacks.preloadRetroData(retroAchievementsId, tab.label, roms, { _, _ -> }) {
                callbacks.hideMenu()
                Toast.makeText(context, "RetroAchievements Data scraped for ${tab.label}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
