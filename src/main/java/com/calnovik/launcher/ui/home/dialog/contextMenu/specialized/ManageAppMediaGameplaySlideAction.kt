/*
 * When invoked, asks the host to manage media for the captured app's GameplaySlide slot, through
 * onManageAppMedia.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp

internal class ManageAppMediaGameplaySlideAction(
    private val callbacks: AppMenuHostCallbacks,
    private val selectedApp: InstalledApp
) : () -> Unit {
    override fun invoke() {
        callbacks.onManageAppMedia(selectedApp, ManagedMediaSlot.GameplaySlide)
    }
}
