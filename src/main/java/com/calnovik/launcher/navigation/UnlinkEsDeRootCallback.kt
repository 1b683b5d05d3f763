/*
 * Exposes BrowserViewModel.unlinkEsDeRoot as a no-argument function object that forwards every
 * call to its receiver.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class UnlinkEsDeRootCallback(
    private val receiver: BrowserViewModel,
) : () -> Unit {
    override fun invoke() = receiver.unlinkEsDeRoot()
}
