/*
 * Adds three radio options to a context menu group that choose how much of a ROM's title section
 * is shown: the ROM name alone, the name with the emulator, or the name with the emulator and the
 * core. Each option counts as selected when it matches the mode passed in, and picking one sends
 * the ROM's id and that mode to the setter callback.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TextFields
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem
import com.calnovik.settings.RomTitleSectionMode

internal class RomTitleModeGroup(
    private val currentTitleMode: RomTitleSectionMode,
    private val onSetRomTitleSectionMode: (String, RomTitleSectionMode) -> Unit,
    private val rom: RomItem,
) : (ContextMenuBuilder) -> Unit {
    /**
     * This constructor takes only the title-mode setter out of the shared callbacks, so the group
     * keeps just that one function.
     */
    constructor(currentTitleMode: RomTitleSectionMode, callbacks: PlatformContextMenuCallbacks, rom: RomItem) :
        this(currentTitleMode, callbacks.onSetRomTitleSectionMode, rom)

    /**
     * currentTitleMode is a fixed val, so the checked option changes only when a new group is
     * built with the updated mode.
     */
    override fun invoke(group: ContextMenuBuilder) {
        group.radio(
            "rom_title_only",
            "Show only ROM name",
            Icons.Default.TextFields,
            isSelected = { currentTitleMode == RomTitleSectionMode.RomOnly },
            onSelect = { onSetRomTitleSectionMode(rom.id, RomTitleSectionMode.RomOnly) },
        )
        group.radio(
            "rom_title_emulator",
            "Show ROM name and Emulator",
            Icons.Default.TextFields,
            isSelected = { currentTitleMode == RomTitleSectionMode.RomAndEmulator },
            onSelect = { onSetRomTitleSectionMode(rom.id, RomTitleSectionMode.RomAndEmulator) },
        )
        group.radio(
            "rom_title_emulator_core",
            "Show ROM name, Emulator and Core",
            Icons.Default.TextFields,
            isSelected = { currentTitleMode == RomTitleSectionMode.RomEmulatorAndCore },
            onSelect = { onSetRomTitleSectionMode(rom.id, RomTitleSectionMode.RomEmulatorAndCore) },
        )
    }
}
