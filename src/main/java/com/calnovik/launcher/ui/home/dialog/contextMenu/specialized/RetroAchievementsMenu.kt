package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Tag

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem

/**
 * Two actions that each run across every console's ROM list at once.
 */
internal class RetroAchievementsMenu(
    private val callbacks: PlatformContextMenuCallbacks,
    private val allConsolesRoms: List<Pair<String, List<RomItem>>>
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(subMenu: ContextMenuBuilder) {
        // The full list of console and ROM pairs is captured when the menu is built, so later list
        // changes are not seen by this click.
        subMenu.action(
            id = "generate_hashes_all",
            label = "Generate Retroachievements hashes",
            icon = Icons.Default.Tag,
            onClick = { callbacks.onGenerateHashesAllConsoles(allConsolesRoms) }
        )
        // Passes the same captured list as the hash action.
        subMenu.action(
            id = "refresh_retro_data_all",
            label = "Get RetroAchievements data",
            icon = Icons.Default.Refresh,
            onClick = { callbacks.onRefreshRetroDataAllConsoles(allConsolesRoms) }
        )
    }
}
