/*
 * Fills two RetroAchievements submenus, both handing their work to PlatformContextMenuCallbacks.
 * One runs hash generation and a data refresh over the ROMs of all consoles. The other does the
 * same for a single ROM of one console. Both list hash generation before fetching data.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Tag
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem

internal class RetroAchievementsMenu(
    private val callbacks: PlatformContextMenuCallbacks,
    private val allConsolesRoms: List<Pair<String, List<RomItem>>>
) : (ContextMenuBuilder) -> Unit {
    /**
     * Each click passes the allConsolesRoms list given at construction to the matching callback.
     */
    override fun invoke(subMenu: ContextMenuBuilder) {
        subMenu.action(
            id = "generate_hashes_all",
            label = "Generate Retroachievements hashes",
            icon = Icons.Default.Tag,
            onClick = { callbacks.onGenerateHashesAllConsoles(allConsolesRoms) }
        )
        subMenu.action(
            id = "refresh_retro_data_all",
            label = "Get RetroAchievements data",
            icon = Icons.Default.Refresh,
            onClick = { callbacks.onRefreshRetroDataAllConsoles(allConsolesRoms) }
        )
    }
}

internal class RomRetroAchievementsMenuBuilder(
    private val callbacks: PlatformContextMenuCallbacks,
    private val console: BrowserTabState,
    private val rom: RomItem
) : (ContextMenuBuilder) -> Unit {
    /**
     * The per-ROM actions are callable objects bound to this console and ROM. Their ids carry a
     * rom_ prefix, which keeps them apart from the ids of the all-console entries.
     */
    override fun invoke(subMenu: ContextMenuBuilder) {
        subMenu.action(
            id = "rom_generate_hashes",
            label = "Generate Retroachievements hashes",
            icon = Icons.Default.Tag,
            onClick = GenerateRomHashesAction(callbacks, console, rom)
        )
        subMenu.action(
            id = "rom_refresh_retro_data",
            label = "Get RetroAchievements data",
            icon = Icons.Default.Refresh,
            onClick = RefreshRetroDataAction(callbacks, console, rom)
        )
    }
}
