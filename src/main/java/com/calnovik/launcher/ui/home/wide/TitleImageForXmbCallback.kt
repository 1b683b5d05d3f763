/*
 * Sets the Xmb title-image flag in local Compose state, then forwards the identical boolean to the
 * shared home callbacks setter.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class TitleImageForXmbCallback(
    private val callbacks: HomeSharedCallbacks,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        state.value = enabled
        callbacks.onSetTitleImageForXmb(enabled)
    }
}
