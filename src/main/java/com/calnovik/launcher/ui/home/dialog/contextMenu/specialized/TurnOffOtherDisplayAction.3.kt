package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem
import com.calnovik.settings.LinkedAppBehavior

/**
 * Links the ROM to no package and switches the other display off instead.
 */
internal class TurnOffOtherDisplayAction(
    private val selectedRom: RomItem,
    private val onUpdateRomLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The package is null because this behavior names no app.
        updateRomLinkedPreference(
            onUpdateRomLinkedPreference = onUpdateRomLinkedPreference,
            selectedRom = selectedRom,
            packageName = null,
            behavior = LinkedAppBehavior.TurnOffOtherDisplay
        )
    }
}
