/*
 * Clears an app's linked-app setting by sending its package name, a null linked package and
 * LinkedAppBehavior.None to the update callback.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp
import com.calnovik.settings.LinkedAppBehavior

internal class ClearLinkedAppAction(
    private val onUpdateAppLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit,
    private val selectedApp: InstalledApp
) : () -> Unit {
    /**
     * Takes only the linked-preference callback from the host callbacks.
     */
    constructor(callbacks: AppMenuHostCallbacks, selectedApp: InstalledApp) :
        this(callbacks.onUpdateAppLinkedPreference, selectedApp)

    override fun invoke() {
        onUpdateAppLinkedPreference(selectedApp.packageName, null, LinkedAppBehavior.None)
    }
}
