/*
 * Applies a haptics toggle in three steps. It writes the value to the local Compose state so
 * readers recompose, passes it to the sound controller, then reports it through
 * onSetHapticsEnabled on the shared callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class IisuSettingsHapticsEnabledCallback(
    private val uiSoundController: UiSoundController,
    private val thisRun: HomeSharedCallbacks,
    private val hapticsEnabled: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        hapticsEnabled.value = value
        uiSoundController.setHapticsEnabled(value)
        thisRun.onSetHapticsEnabled(value)
    }
}
