/*
 * Adapts an AddEmulatorTabViewModel to a (Uri, Int) -> Unit value that passes the Android Uri and
 * the index, unchanged, to onDirectorySelected.
 */
package com.calnovik.launcher.ui

import android.net.Uri
import com.calnovik.launcher.state.AddEmulatorTabViewModel

private class DirectorySelectedRef(private val receiver: AddEmulatorTabViewModel) : (Uri, Int) -> Unit {
    override fun invoke(uri: Uri, index: Int) {
        receiver.onDirectorySelected(uri, index)
    }
}
