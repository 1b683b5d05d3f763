package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp
import com.calnovik.roms.RomItem
import com.calnovik.settings.LinkedAppBehavior

/**
 * Sets the linked behavior of a ROM or an app to TurnOffOtherDisplay. No package is stored
 * because this behavior targets no app, only the other display.
 */
internal class TurnOffOtherDisplayAction private constructor(
    private val targetId: String,
    private val onUpdateLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit
) : () -> Unit {
    constructor(rom: RomItem, callbacks: PlatformContextMenuCallbacks) :
        this(rom.id, callbacks.onUpdateRomLinkedPreference)

    constructor(selectedApp: InstalledApp, onUpdateAppLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit) :
        this(selectedApp.packageName, onUpdateAppLinkedPreference)

    constructor(selectedRom: RomItem, onUpdateRomLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit) :
        this(selectedRom.id, onUpdateRomLinkedPreference)

    override fun invoke() {
        onUpdateLinkedPreference(targetId, null, LinkedAppBehavior.TurnOffOtherDisplay)
    }
}
