/*
 * Function object that forwards each invocation to the callbacks' onShowConsoleSelection handler.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class ShowConsoleSelectionAction(private val callbacks: AddPlatformMenuCallbacks) : () -> Unit {
    override fun invoke() { callbacks.onShowConsoleSelection() }
}
