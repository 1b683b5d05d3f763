/*
 * Adds four radio options to a context menu group that place a ROM's trophy icon in one corner. An
 * option counts as selected when the corner in the trophy options matches it. Picking an option
 * sends the ROM's id and that corner to the corner-setting callback.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.TrophyIconOptions
import com.calnovik.roms.RomItem
import com.calnovik.settings.TrophyIconCorner

internal class TrophyIconCornerGroup(
    private val trophyOptions: TrophyIconOptions,
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
) : (ContextMenuBuilder) -> Unit {
    /**
     * No option here stands for Hidden. When trophyOptions.corner is Hidden, all four isSelected
     * checks return false and none is marked. For example, a corner of BottomRight marks only the
     * last option.
     */
    override fun invoke(group: ContextMenuBuilder) {
        // Each option has its own string key and label, but all four share the Place icon.
        group.radio(
            "rom_trophy_top_left",
            "Top Left",
            Icons.Default.Place,
            isSelected = { trophyOptions.corner == TrophyIconCorner.TopLeft },
            onSelect = { callbacks.onSetRomTrophyIconCorner(rom.id, TrophyIconCorner.TopLeft) },
        )
        group.radio(
            "rom_trophy_top_right",
            "Top Right",
            Icons.Default.Place,
            isSelected = { trophyOptions.corner == TrophyIconCorner.TopRight },
            onSelect = { callbacks.onSetRomTrophyIconCorner(rom.id, TrophyIconCorner.TopRight) },
        )
        group.radio(
            "rom_trophy_bottom_left",
            "Bottom Left",
            Icons.Default.Place,
            isSelected = { trophyOptions.corner == TrophyIconCorner.BottomLeft },
            onSelect = { callbacks.onSetRomTrophyIconCorner(rom.id, TrophyIconCorner.BottomLeft) },
        )
        group.radio(
            "rom_trophy_bottom_right",
            "Bottom Right",
            Icons.Default.Place,
            isSelected = { trophyOptions.corner == TrophyIconCorner.BottomRight },
            onSelect = { callbacks.onSetRomTrophyIconCorner(rom.id, TrophyIconCorner.BottomRight) },
        )
    }
}
