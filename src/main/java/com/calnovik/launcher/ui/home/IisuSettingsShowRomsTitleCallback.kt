/*
 * Applies a show-ROMs-title toggle. It writes the value to the local Compose state first, then
 * forwards the same value to the shared onShowRomsTitleSectionChanged callback.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class IisuSettingsShowRomsTitleCallback(
    private val thisRun: HomeSharedCallbacks,
    private val showRomsTitleSection: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        showRomsTitleSection.value = value
        thisRun.onShowRomsTitleSectionChanged(value)
    }
}
