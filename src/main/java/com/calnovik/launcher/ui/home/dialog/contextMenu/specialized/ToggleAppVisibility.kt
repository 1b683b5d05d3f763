/*
 * Calls onToggleAppVisibility with the app's package name and !isHidden. The flag is fixed at
 * construction, so a hidden app sends false.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp

internal class ToggleAppVisibility(
    private val callbacks: AppMenuHostCallbacks,
    private val selectedApp: InstalledApp,
    private val isHidden: Boolean
) : (() -> Unit) by({
    callbacks.onToggleAppVisibility(selectedApp.packageName, !isHidden)
})
