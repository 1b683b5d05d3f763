/*
 * When invoked, requests a directory picker and passes a picked Uri and its Int on to
 * onDirectorySelected.
 */
package com.calnovik.launcher.ui.tabs

import android.net.Uri

private class DirectoryPickerAction(
    private val onRequestDirectoryPicker: ((Uri?, Int) -> Unit) -> Unit,
    private val onDirectorySelected: (Uri, Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // This lambda is the callback the requester receives for the picker's result.
        onRequestDirectoryPicker { uri, value ->
            // A null Uri means no directory was picked.
            if (uri != null) {
                onDirectorySelected(uri, value)
            }
        }
    }
}
