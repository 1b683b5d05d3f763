/*
 * Callback for the tooltip title-image switch: it writes the flag to its Compose state, then
 * passes the same value to the shared callbacks.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class HomeScreenWideIisuSettingsTooltipUseTitleImage(
    private val callbacks: HomeSharedCallbacks,
    private val tooltipUseTitleImage: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // The state is written first, and then the callback receives the identical value, so the
        // two never disagree after a call.
        tooltipUseTitleImage.value = enabled
        callbacks.onSetTooltipUseTitleImage(enabled)
    }
}
