package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Sets the scan depth in local int state and forwards it unchanged to the shared callbacks, so any
 * Int, including zero, passes through.
 */
internal class RomScanDepthCallback(
    private val callbacks: HomeSharedCallbacks,
    private val romScanDepth: MutableIntState
) : (Int) -> Unit {
    override fun invoke(depth: Int) {
        romScanDepth.intValue = depth
        callbacks.onSetRomScanDepth(depth)
    }
}
