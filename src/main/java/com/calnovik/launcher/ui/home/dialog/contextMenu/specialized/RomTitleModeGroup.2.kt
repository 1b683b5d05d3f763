/*
 * Fills a context menu group with three radio entries, one per ROM title section mode. Each
 * entry's selected check is built from the mode passed in, and choosing an entry passes the
 * selected ROM's id and that entry's mode to the setter callback.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem
import com.calnovik.settings.RomTitleSectionMode

internal class RomTitleModeGroup(
    private val currentTitleMode: RomTitleSectionMode,
    private val onSetRomTitleSectionMode: (String, RomTitleSectionMode) -> Unit,
    private val selectedRom: RomItem,
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(group: ContextMenuBuilder) {
        group.radio(
            id = "rom_title_only",
            label = "Show only ROM name",
            isSelected = RomTitleOnlySelected(currentTitleMode),
            onSelect = RomTitleOnlySelect(onSetRomTitleSectionMode, selectedRom)
        )
        group.radio(
            id = "rom_title_emulator",
            label = "Show ROM name and Emulator",
            isSelected = RomTitleEmulatorSelected(currentTitleMode),
            onSelect = RomTitleEmulatorSelect(onSetRomTitleSectionMode, selectedRom)
        )
        // The id strings must stay distinct within the group, since each identifies one radio
        // entry; the third entry inlines its select lambda.
        group.radio(
            id = "rom_title_emulator_core",
            label = "Show ROM name, Emulator and Core",
            isSelected = RomTitleEmulatorCoreSelected(currentTitleMode),
            onSelect = { onSetRomTitleSectionMode(selectedRom.id, RomTitleSectionMode.RomEmulatorAndCore) }
        )
    }
}
