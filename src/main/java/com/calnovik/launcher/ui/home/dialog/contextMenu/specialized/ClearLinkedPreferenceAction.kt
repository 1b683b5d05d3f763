/*
 * Clears the ROM's linked-app preference when invoked: it sends the ROM id to the callbacks with
 * no package and the None behavior.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem
import com.calnovik.settings.LinkedAppBehavior

internal class ClearLinkedPreferenceAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem
) : () -> Unit {
    override fun invoke() {
        callbacks.onUpdateRomLinkedPreference(rom.id, null, LinkedAppBehavior.None)
    }
}
