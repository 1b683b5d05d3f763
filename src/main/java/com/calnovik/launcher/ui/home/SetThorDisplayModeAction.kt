/*
 * Forwards a Thor display mode integer, unchanged, to the shared callbacks' onSetThorDisplayMode.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class SetThorDisplayModeAction(
    private val callbacks: HomeSharedCallbacks
) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        callbacks.onSetThorDisplayMode(mode)
    }
}
