package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp
import com.calnovik.roms.RomItem
import com.calnovik.settings.LinkedAppBehavior

/**
 * Links the ROM to the given app with OppositeDisplay behavior, using that app's package name.
 */
internal class LinkedAppAction(
    private val selectedRom: RomItem,
    private val app: InstalledApp,
    private val onUpdateRomLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit
) : () -> Unit {
    override fun invoke() {
        updateRomLinkedPreference(
            onUpdateRomLinkedPreference = onUpdateRomLinkedPreference,
            selectedRom = selectedRom,
            packageName = app.packageName,
            behavior = LinkedAppBehavior.OppositeDisplay
        )
    }
}
