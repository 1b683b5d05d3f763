/*
 * Menu action that toggles the shortcut for whichever item is selected, passing the app's package
 * name or the ROM's id along with false.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp
import com.calnovik.roms.RomItem

internal class ToggleSelectedShortcut(
    private val selectedApp: InstalledApp?,
    private val selectedRom: RomItem?,
    private val onToggleAppShortcut: (String, Boolean) -> Unit,
    private val onToggleRomShortcut: (String, Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The app wins: if both are set, the early return stops the ROM branch from running.
        selectedApp?.let { onToggleAppShortcut(it.packageName, false); return }
        // If neither is selected, the call does nothing.
        selectedRom?.let { onToggleRomShortcut(it.id, false); return }
    }
}
