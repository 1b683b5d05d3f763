package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem
import com.calnovik.settings.LinkedAppBehavior

internal class TurnOffOtherDisplayAction(
    private val rom: RomItem,
    private val callbacks: PlatformContextMenuCallbacks
) : () -> Unit {
    /**
     * No package is stored because this behavior targets no app, only the other display.
     */
    override fun invoke() {
        updateRomLinkedPreference(
            callbacks,
            rom,
            null,
            LinkedAppBehavior.TurnOffOtherDisplay
        )
    }
}
