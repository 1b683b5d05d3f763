/*
 * When invoked, asks the host to manage the captured app's Icon media slot, through
 * onManageAppMedia.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp

internal class ManageAppMediaIconAction(
    private val callbacks: AppMenuHostCallbacks,
    private val selectedApp: InstalledApp
) : () -> Unit {
    override fun invoke() {
        callbacks.onManageAppMedia(selectedApp, ManagedMediaSlot.Icon)
    }
}
