package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Applies a haptics toggle in order to local Compose state, then to the UiSoundController, then to
 * the shared callbacks, passing the same value to all three.
 */
internal class HapticsEnabledCallback(
    private val uiSoundController: UiSoundController,
    private val callbacks: HomeSharedCallbacks,
    private val hapticsEnabled: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        hapticsEnabled.value = enabled
        // Setting the controller too means later feedback follows the new value without waiting
        // for callbacks.
        uiSoundController.setHapticsEnabled(enabled)
        callbacks.onSetHapticsEnabled(enabled)
    }
}
