/*
 * Forwards a picked directory's tree URI and flags to the shared callbacks, then signals
 * completion.
 */
package com.calnovik.launcher.ui.home.wide

import android.net.Uri

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class AddTabDirectorySelectedAction(
    private val callbacks: HomeSharedCallbacks,
    private val onFinished: () -> Unit
) : (Uri?, Int) -> Unit {
    override fun invoke(treeUri: Uri?, flags: Int) {
        if (treeUri != null) {
            callbacks.onAddTabDirectorySelected(treeUri, flags)
        }
        // Runs on a null URI too.
        onFinished()
    }
}
