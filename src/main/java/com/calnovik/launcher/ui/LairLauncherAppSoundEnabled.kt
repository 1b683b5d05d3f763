/*
 * Suspend function object that pushes the uiSoundsEnabled setting into the UiSoundController
 * through setEnabled. It reads the settings from the State at each invocation, so every run
 * applies the value current at that moment.
 */
package com.calnovik.launcher.ui

import androidx.compose.runtime.State

import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.settings.LauncherSettings

import kotlinx.coroutines.CoroutineScope

private class LairLauncherAppSoundEnabled(
    private val uiSoundController: UiSoundController,
    private val settingsState: State<LauncherSettings>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        uiSoundController.setEnabled(settingsState.value.uiSoundsEnabled)
    }
}
