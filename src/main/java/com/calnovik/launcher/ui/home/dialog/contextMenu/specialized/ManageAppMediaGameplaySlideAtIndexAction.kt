/*
 * Asks the host to manage one GameplaySlide media entry of the captured app, using the index fixed
 * at construction.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp

internal class ManageAppMediaGameplaySlideAtIndexAction(
    private val callbacks: AppMenuHostCallbacks,
    private val selectedApp: InstalledApp,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        callbacks.onManageAppMediaAtIndex(selectedApp, ManagedMediaSlot.GameplaySlide, index)
    }
}
