/*
 * Writes the show-consoles-title-section flag into local Compose state first, then notifies the
 * shared home callbacks through onShowConsolesTitleSectionChanged.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ShowConsolesTitleSectionCallback(
    private val callbacks: HomeSharedCallbacks,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        state.value = enabled
        callbacks.onShowConsolesTitleSectionChanged(enabled)
    }
}
