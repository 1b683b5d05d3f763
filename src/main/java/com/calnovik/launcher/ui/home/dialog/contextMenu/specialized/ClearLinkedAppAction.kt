package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp
import com.calnovik.settings.LinkedAppBehavior

/**
 * Resets the selected app's link to no package and behavior None.
 */
internal class ClearLinkedAppAction(
    private val callbacks: AppMenuHostCallbacks,
    private val selectedApp: InstalledApp
) : () -> Unit {
    /**
     * Passes null as the linked package, so no app stays linked after clearing.
     */
    override fun invoke() {
        callbacks.onUpdateAppLinkedPreference(selectedApp.packageName, null, LinkedAppBehavior.None)
    }
}
