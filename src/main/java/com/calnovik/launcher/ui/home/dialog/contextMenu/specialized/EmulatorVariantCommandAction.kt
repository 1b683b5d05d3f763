/*
 * Fills a package name into a command template and saves the result as the ROM's command. The
 * label is the selected emulator's name, or the ROM's own emulator name when none is selected.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem

internal class EmulatorVariantCommandAction(
    private val commandTemplate: String?,
    private val pkg: String,
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
    private val selectedEmulator: com.calnovik.emulators.EmulatorDefinition?
) : () -> Unit {
    override fun invoke() {
        // Every %PACKAGE% occurrence is replaced, so template "run %PACKAGE%" with pkg "a.b" gives
        // "run a.b". A null template passes null on.
        val resolved = commandTemplate?.replace("%PACKAGE%", pkg)
        callbacks.onUpdateRomCommandPreference(
            rom.id,
            selectedEmulator?.name ?: rom.emulatorName,
            resolved
        )
    }
}
