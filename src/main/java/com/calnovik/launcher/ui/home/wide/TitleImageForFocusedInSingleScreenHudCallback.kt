/*
 * Writes the title-image-for-focused flag of the single-screen HUD into local Compose state, then
 * hands the same boolean to the matching shared callback.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class TitleImageForFocusedInSingleScreenHudCallback(
    private val callbacks: HomeSharedCallbacks,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        state.value = enabled
        callbacks.onSetTitleImageForFocusedInSingleScreenHud(enabled)
    }
}
