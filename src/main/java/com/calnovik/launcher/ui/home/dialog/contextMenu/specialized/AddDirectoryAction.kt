/*
 * Zero-argument function object that forwards each call to the callbacks' onAddDirectory handler.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class AddDirectoryAction(
    private val callbacks: AddPlatformMenuCallbacks,
) : () -> Unit {
    override fun invoke() { callbacks.onAddDirectory() }
}
