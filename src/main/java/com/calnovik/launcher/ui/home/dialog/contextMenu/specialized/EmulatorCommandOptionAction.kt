/*
 * When invoked, saves one emulator command option for a ROM. It passes the ROM id, the option's
 * description as the label and the option's command string to the context menu callbacks.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem

internal class EmulatorCommandOptionAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
    private val option: com.calnovik.emulators.EmulatorCommandDefinition
) : () -> Unit {
    override fun invoke() {
        callbacks.onUpdateRomCommandPreference(
            rom.id,
            option.description,
            option.command
        )
    }
}
