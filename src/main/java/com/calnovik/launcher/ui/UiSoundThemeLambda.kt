/*
 * Enables the UI sound theme on a user interaction when the conditions hold. Dual-display mode,
 * theme suppression and settings are read live from State, while isHomeSurface and windowHasFocus
 * are fixed at construction.
 */
package com.calnovik.launcher.ui

import androidx.compose.runtime.State
import com.calnovik.dualdisplay.DualDisplayState
import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.settings.LauncherSettings
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private class UiSoundThemeLambda(
    private val launcherSettingsViewModel: LauncherSettingsViewModel,
    private val isHomeSurface: Boolean,
    private val windowHasFocus: Boolean,
    private val uiSoundController: UiSoundController,
    private val dualDisplayState: State<DualDisplayState>,
    private val themeSuppressed: State<Boolean>,
    private val settings: State<LauncherSettings>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val isDieselPresentationActive = dualDisplayState.value.isExclusiveMode
        // The checks short-circuit in order, so notifyUserInteraction runs only when exclusive
        // mode is off or suppression is on, and it runs even if sounds are disabled. Exclusive
        // mode with no suppression skips it entirely.
        if ((!isDieselPresentationActive || themeSuppressed.value) &&
            launcherSettingsViewModel.notifyUserInteraction() &&
            settings.value.uiSoundsEnabled &&
            isHomeSurface &&
            windowHasFocus
        ) {
            uiSoundController.setThemeEnabled(true)
        }
    }
}
