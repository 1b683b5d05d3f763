package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp
import com.calnovik.roms.RomItem
import com.calnovik.settings.LinkedAppBehavior

/**
 * Links the ROM to the given app with OppositeDisplay behavior, using that app's package name. A
 * blank package name cannot be linked, so it stores None instead.
 */
internal class LinkedAppAction private constructor(
    private val romId: String,
    private val app: InstalledApp,
    private val onUpdateRomLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit
) : () -> Unit {
    constructor(rom: RomItem, app: InstalledApp, callbacks: PlatformContextMenuCallbacks) :
        this(rom.id, app, callbacks.onUpdateRomLinkedPreference)

    constructor(
        selectedRom: RomItem,
        app: InstalledApp,
        onUpdateRomLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit
    ) : this(selectedRom.id, app, onUpdateRomLinkedPreference)

    override fun invoke() {
        val packageToStore = app.packageName.takeIf { it.isNotBlank() }
        if (packageToStore != null) {
            onUpdateRomLinkedPreference(romId, packageToStore, LinkedAppBehavior.OppositeDisplay)
        } else {
            onUpdateRomLinkedPreference(romId, null, LinkedAppBehavior.None)
        }
    }
}
