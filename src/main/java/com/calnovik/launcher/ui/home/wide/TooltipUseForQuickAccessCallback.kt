/*
 * Updates the quick-access tooltip flag in local Compose state first, then reports the same
 * boolean to the shared home callbacks.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class TooltipUseForQuickAccessCallback(
    private val callbacks: HomeSharedCallbacks,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        state.value = enabled
        callbacks.onSetTooltipUseForQuickAccess(enabled)
    }
}
