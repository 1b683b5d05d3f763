/*
 * Takes a new ROM scan depth, stores it in the Compose int state, then forwards it to
 * onSetRomScanDepth; the value passes through as given, without clamping.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class HomeScreenRuntimeHostHomeScreenContentIisuSettingsCallbacks47(
    private val callbacks: HomeSharedCallbacks,
    private val romScanDepth: MutableIntState
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        romScanDepth.intValue = value
        callbacks.onSetRomScanDepth(value)
    }
}
