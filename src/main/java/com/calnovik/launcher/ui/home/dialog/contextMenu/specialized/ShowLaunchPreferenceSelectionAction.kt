/*
 * Function object that forwards each invocation to the callbacks' onShowLaunchPreferenceSelection
 * handler.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class ShowLaunchPreferenceSelectionAction(private val callbacks: AddPlatformMenuCallbacks) : () -> Unit {
    override fun invoke() { callbacks.onShowLaunchPreferenceSelection() }
}
