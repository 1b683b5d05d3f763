package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp
import com.calnovik.roms.RomItem
import com.calnovik.settings.LinkedAppBehavior

/** Selects a concrete app as the linked display behavior target. */
internal class LinkedAppAction(
    private val rom: RomItem,
    private val app: InstalledApp,
    private val callbacks: PlatformContextMenuCallbacks
) : () -> Unit {
    /**
     * Choosing an app always sets the opposite-display behavior with that app's package.
     */
    override fun invoke() {
        updateRomLinkedPreference(
            callbacks,
            rom,
            app.packageName,
            LinkedAppBehavior.OppositeDisplay
        )
    }
}
