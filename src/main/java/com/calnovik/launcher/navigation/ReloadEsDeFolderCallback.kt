/*
 * Turns BrowserViewModel.reloadEsDeFolder into a no-argument function object that forwards every
 * call to its receiver.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class ReloadEsDeFolderCallback(
    private val receiver: BrowserViewModel,
) : () -> Unit {
    override fun invoke() = receiver.reloadEsDeFolder()
}
