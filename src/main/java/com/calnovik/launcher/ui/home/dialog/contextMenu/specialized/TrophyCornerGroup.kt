/*
 * Fills a context menu group with four radio entries, each placing the selected ROM's trophy icon
 * in one corner. Each check reads trophyOptions.corner at the moment it is called. Choosing an
 * entry passes the ROM id and that entry's corner to the setter callback. Hidden has no entry
 * here, so while the icon is hidden none of the four shows as selected.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.TrophyIconOptions
import com.calnovik.roms.RomItem
import com.calnovik.settings.TrophyIconCorner

internal class TrophyCornerGroup(
    private val trophyOptions: TrophyIconOptions,
    private val onSetRomTrophyIconCorner: (String, TrophyIconCorner) -> Unit,
    private val selectedRom: RomItem,
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(group: ContextMenuBuilder) {
        // Each entry's isSelected and onSelect name the same corner; changing one without the
        // other would mark a different corner than the one it sets.
        group.radio(
            id = "rom_trophy_top_left",
            label = "Top Left",
            isSelected = { trophyOptions.corner == TrophyIconCorner.TopLeft },
            onSelect = { onSetRomTrophyIconCorner(selectedRom.id, TrophyIconCorner.TopLeft) }
        )
        group.radio(
            id = "rom_trophy_top_right",
            label = "Top Right",
            isSelected = { trophyOptions.corner == TrophyIconCorner.TopRight },
            onSelect = { onSetRomTrophyIconCorner(selectedRom.id, TrophyIconCorner.TopRight) }
        )
        group.radio(
            id = "rom_trophy_bottom_left",
            label = "Bottom Left",
            isSelected = { trophyOptions.corner == TrophyIconCorner.BottomLeft },
            onSelect = { onSetRomTrophyIconCorner(selectedRom.id, TrophyIconCorner.BottomLeft) }
        )
        group.radio(
            id = "rom_trophy_bottom_right",
            label = "Bottom Right",
            isSelected = { trophyOptions.corner == TrophyIconCorner.BottomRight },
            onSelect = { onSetRomTrophyIconCorner(selectedRom.id, TrophyIconCorner.BottomRight) }
        )
    }
}
