/*
 * Binds one directory entry to the callbacks, so invoking the action passes that entry's uri to
 * onRemoveDirectory.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.TabDirectoryEntry

internal class RemoveDirectoryAction(
    private val callbacks: AddPlatformMenuCallbacks,
    private val entry: TabDirectoryEntry,
) : () -> Unit {
    override fun invoke() { callbacks.onRemoveDirectory(entry.uri) }
}
