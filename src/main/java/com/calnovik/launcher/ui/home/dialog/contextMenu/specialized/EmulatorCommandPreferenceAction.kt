/*
 * When an emulator is chosen, saves that emulator's name for the ROM together with a command
 * picked through a fallback chain.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem
import com.calnovik.settings.RomPreferences

internal class EmulatorCommandPreferenceAction(
    private val preferences: RomPreferences?,
    private val rom: RomItem,
    private val emulator: com.calnovik.emulators.EmulatorDefinition,
    private val callbacks: PlatformContextMenuCallbacks
) : () -> Unit {
    override fun invoke() {
        // The emulator's default command takes priority over the stored or ROM command
        val command = emulator.commands.firstOrNull()?.command
            ?: preferences?.command
            ?: rom.command
        // For an emulator with no commands and no stored preference, the ROM's own command is what
        // gets saved.
        callbacks.onUpdateRomCommandPreference(rom.id, emulator.name, command)
    }
}
