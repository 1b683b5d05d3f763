/*
 * Function object that forwards each invocation to the callbacks' onDelete handler.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class DeleteAction(private val callbacks: AddPlatformMenuCallbacks) : () -> Unit {
    override fun invoke() { callbacks.onDelete() }
}
