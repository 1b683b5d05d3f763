/*
 * Callback for the wide home screen's show-ROMs-title-section switch: it stores the new flag in
 * the shared Compose state, then reports it to the shared callbacks.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class HomeScreenWideIisuSettingsShowRomsTitleSection(
    private val callbacks: HomeSharedCallbacks,
    private val showRomsTitleSection: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Writing the state first lets composables that read it see the new value, and the
        // callback then receives that same value.
        showRomsTitleSection.value = enabled
        callbacks.onShowRomsTitleSectionChanged(enabled)
    }
}
