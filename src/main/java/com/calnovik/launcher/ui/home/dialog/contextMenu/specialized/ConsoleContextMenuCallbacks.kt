/*
 * Groups the handlers for a console context menu's actions into one value of function-typed
 * properties, so the caller provides every handler when it builds the value. No handler has a
 * default or may be null, so each one must be supplied.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.TrophyIconCorner

/**
 * As a data class, equality compares the lambda references, and copy(onDismiss = ...) replaces one
 * handler while keeping the others. onScrapeAllConsoles takes a list of string-keyed ROM groups
 * where onScrapeConsole takes one ROM list and one string.
 */
data class ConsoleContextMenuCallbacks(
    val onAddConsole: () -> Unit,
    val onEditConsole: (String) -> Unit,
    val onGenerateHashes: (BrowserTabState, List<RomItem>) -> Unit,
    val onRefreshRetroData: (BrowserTabState, List<RomItem>) -> Unit,
    val onSetPreferZoomedArtwork: (String, Boolean) -> Unit,
    val onSetArtworkAlignment: (String, RomArtworkAlignment) -> Unit,
    val onSetTitleSectionMode: (String, RomTitleSectionMode) -> Unit,
    val onSetTrophyIconCorner: (String, TrophyIconCorner) -> Unit,
    val onSetTrophyIconAlpha: (String, Float) -> Unit,
    val onShowTrophyAlphaEditor: (String) -> Unit,
    val onScrapeConsole: (ScraperDefinition, List<RomItem>, String, Boolean) -> Unit,
    val onScrapeAllConsoles: (
        ScraperDefinition,
        List<Pair<String, List<RomItem>>>,
        Boolean,
    ) -> Unit,
    val onDismiss: () -> Unit,
)
