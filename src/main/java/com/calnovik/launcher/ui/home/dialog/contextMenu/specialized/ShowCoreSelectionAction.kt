/*
 * Function object that forwards each invocation to the callbacks' onShowCoreSelection handler.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class ShowCoreSelectionAction(private val callbacks: AddPlatformMenuCallbacks) : () -> Unit {
    override fun invoke() { callbacks.onShowCoreSelection() }
}
