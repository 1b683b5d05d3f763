/*
 * Function object that, when invoked, calls callbacks.onAddDirectory, just as AddDirectoryAction
 * does.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class AddDirectoryEntryAction(private val callbacks: AddPlatformMenuCallbacks) : () -> Unit {
    override fun invoke() { callbacks.onAddDirectory() }
}
