/*
 * Stores the RomsApps tooltip flag in local Compose state, then passes the same boolean on to the
 * shared home callbacks.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class TooltipUseForRomsAppsCallback(
    private val callbacks: HomeSharedCallbacks,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        state.value = enabled
        callbacks.onSetTooltipUseForRomsApps(enabled)
    }
}
