/*
 * Function object that forwards each invocation to the callbacks' onShowEmulatorSelection handler.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class ShowEmulatorSelectionAction(private val callbacks: AddPlatformMenuCallbacks) : () -> Unit {
    override fun invoke() { callbacks.onShowEmulatorSelection() }
}
