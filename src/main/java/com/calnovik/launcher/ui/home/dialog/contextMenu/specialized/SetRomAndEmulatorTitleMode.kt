/*
 * Switches one ROM's title section to RomAndEmulator by passing the ROM id and that mode to the
 * supplied callback.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem
import com.calnovik.settings.RomTitleSectionMode

internal class SetRomAndEmulatorTitleMode(
    private val onSetRomTitleSectionMode: (String, RomTitleSectionMode) -> Unit,
    private val selectedRom: RomItem
) : () -> Unit {
    override fun invoke() {
        onSetRomTitleSectionMode(selectedRom.id, RomTitleSectionMode.RomAndEmulator)
    }
}
