/*
 * Function object that forwards each invocation to the callbacks' onSave handler.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class SaveAction(private val callbacks: AddPlatformMenuCallbacks) : () -> Unit {
    override fun invoke() { callbacks.onSave() }
}
