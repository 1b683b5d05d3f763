/*
 * When invoked, asks the host to manage media for the captured app's Background slot, through
 * onManageAppMedia.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp

internal class ManageAppMediaBackgroundAction(
    private val callbacks: AppMenuHostCallbacks,
    private val selectedApp: InstalledApp
) : () -> Unit {
    override fun invoke() {
        callbacks.onManageAppMedia(selectedApp, ManagedMediaSlot.Background)
    }
}
