/*
 * Menu action that asks for the selected app to be linked to the target app with
 * LinkedAppBehavior.OppositeDisplay.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp
import com.calnovik.settings.LinkedAppBehavior

internal class OppositeDisplayAction(
    private val selectedApp: InstalledApp,
    private val targetApp: InstalledApp,
    private val onUpdateAppLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The callback's second argument may be null, but here it always gets the target app's
        // package name.
        onUpdateAppLinkedPreference(
            selectedApp.packageName,
            targetApp.packageName,
            LinkedAppBehavior.OppositeDisplay
        )
    }
}
