/*
 * Writes the show-apps-title-section flag into Compose state, then reports the same value through
 * the shared callbacks, doing both on every call.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ShowAppsTitleSectionCallback(
    private val callbacks: HomeSharedCallbacks,
    private val showAppsTitleSection: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        showAppsTitleSection.value = enabled
        callbacks.onShowAppsTitleSectionChanged(enabled)
    }
}
