/*
 * Works out where the trophy icon sits on a tile and how opaque it is. A ROM's own preference
 * comes first, then its tab's setting, then the defaults of TopRight and fully opaque.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.roms.RomItem
import com.calnovik.settings.TrophyIconCorner

/**
 * Corner and alpha fall back separately, so a ROM with only an alpha preference still takes its
 * tab's corner. Alpha is clamped, so 1.5 becomes 1.
 */
internal fun BrowserUiState.resolveRomTrophyIconOptions(rom: RomItem): TrophyIconOptions {
    val romPrefs = romPreferences[rom.id]
    return TrophyIconOptions(
        corner = romPrefs?.trophyIconCorner
            ?: tabTrophyIconCorner[rom.tabId]
            ?: TrophyIconCorner.TopRight,
        alpha = (romPrefs?.trophyIconAlpha ?: tabTrophyIconAlpha[rom.tabId] ?: 1f).coerceIn(0f, 1f)
    )
}

internal fun BrowserUiState.resolveTabTrophyIconOptions(tabId: String?): TrophyIconOptions {
    // A null tab id is looked up under the empty-string key.
    val normalizedTabId = tabId.orEmpty()
    return TrophyIconOptions(
        corner = tabTrophyIconCorner[normalizedTabId] ?: TrophyIconCorner.TopRight,
        alpha = (tabTrophyIconAlpha[normalizedTabId] ?: 1f).coerceIn(0f, 1f)
    )
}
