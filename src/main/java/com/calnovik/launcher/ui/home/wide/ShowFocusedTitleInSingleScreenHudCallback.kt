/*
 * Sets the local show-focused-title flag for the single-screen HUD, then forwards the same boolean
 * to the shared home callbacks setter.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ShowFocusedTitleInSingleScreenHudCallback(
    private val callbacks: HomeSharedCallbacks,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        state.value = enabled
        callbacks.onSetShowFocusedTitleInSingleScreenHud(enabled)
    }
}
