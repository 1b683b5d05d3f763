/*
 * Function object that forwards each invocation to the callbacks' onSetName handler.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class SetNameAction(private val callbacks: AddPlatformMenuCallbacks) : () -> Unit {
    override fun invoke() { callbacks.onSetName() }
}
