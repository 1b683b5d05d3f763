/*
 * Stores the swap flag in Compose state, then forwards the same value to onSwapAbXyChanged on the
 * shared callbacks.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class SwapAbXyCallback(
    private val callbacks: HomeSharedCallbacks,
    private val swapAbXy: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        swapAbXy.value = enabled
        callbacks.onSwapAbXyChanged(enabled)
    }
}
