/*
 * Handles the swapAbXy toggle by writing the value into its Compose state and then passing the
 * same value to onSwapAbXyChanged.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class HomeScreenRuntimeHostHomeScreenContentIisuSettingsCallbacks9(
    private val callbacks: HomeSharedCallbacks,
    private val swapAbXy: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        swapAbXy.value = value
        callbacks.onSwapAbXyChanged(value)
    }
}
