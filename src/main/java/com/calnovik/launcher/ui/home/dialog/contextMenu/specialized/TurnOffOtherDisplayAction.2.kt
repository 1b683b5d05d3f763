package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp
import com.calnovik.settings.LinkedAppBehavior

/**
 * Sets the selected app's linked behavior to TurnOffOtherDisplay.
 */
internal class TurnOffOtherDisplayAction(
    private val selectedApp: InstalledApp,
    private val onUpdateAppLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit
) : () -> Unit {
    /**
     * Passes no linked package, since this behavior names no target app.
     */
    override fun invoke() {
        onUpdateAppLinkedPreference(
            selectedApp.packageName, null, LinkedAppBehavior.TurnOffOtherDisplay
        )
    }
}
