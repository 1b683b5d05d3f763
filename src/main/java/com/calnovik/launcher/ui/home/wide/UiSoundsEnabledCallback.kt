package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Applies a UI sounds toggle in order to local Compose state, then to the UiSoundController
 * through setEnabled, then to the shared callbacks, passing the same value to all three.
 */
internal class UiSoundsEnabledCallback(
    private val uiSoundController: UiSoundController,
    private val callbacks: HomeSharedCallbacks,
    private val uiSoundsEnabled: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        uiSoundsEnabled.value = enabled
        // Updating the controller here makes later sounds follow the new value right away.
        uiSoundController.setEnabled(enabled)
        callbacks.onSetUiSoundsEnabled(enabled)
    }
}
