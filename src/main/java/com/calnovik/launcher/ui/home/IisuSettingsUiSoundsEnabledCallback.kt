/*
 * Applies a UI sounds toggle in three steps. It writes the value to the local Compose state,
 * enables or disables the sound controller, then forwards it to the shared onSetUiSoundsEnabled
 * callback.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class IisuSettingsUiSoundsEnabledCallback(
    private val uiSoundController: UiSoundController,
    private val thisRun: HomeSharedCallbacks,
    private val uiSoundsEnabled: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        uiSoundsEnabled.value = value
        uiSoundController.setEnabled(value)
        thisRun.onSetUiSoundsEnabled(value)
    }
}
