package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp
import com.calnovik.settings.LinkedAppBehavior

/**
 * Clears the link by setting behavior None with no target package.
 */
internal class ClearLinkedAppAction(
    private val onUpdateAppLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit,
    private val selectedApp: InstalledApp
) : () -> Unit {
    override fun invoke() {
        onUpdateAppLinkedPreference(selectedApp.packageName, null, LinkedAppBehavior.None)
    }
}
