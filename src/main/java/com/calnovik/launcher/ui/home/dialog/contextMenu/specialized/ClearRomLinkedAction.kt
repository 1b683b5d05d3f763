/*
 * Clears a ROM's linked-app setting by passing its id, a null package and LinkedAppBehavior.None
 * to the supplied callback when invoked.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem
import com.calnovik.settings.LinkedAppBehavior

internal class ClearRomLinkedAction(
    private val onUpdateRomLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit,
    private val selectedRom: RomItem
) : () -> Unit {
    override fun invoke() {
        onUpdateRomLinkedPreference(selectedRom.id, null, LinkedAppBehavior.None)
    }
}
