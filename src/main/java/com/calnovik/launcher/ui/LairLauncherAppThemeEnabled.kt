/*
 * Suspend function object that passes a theme-enabled flag to the UiSoundController. Unlike the
 * settings-based ones, this flag is fixed when the object is constructed and is not read from any
 * State.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.ui.common.UiSoundController

import kotlinx.coroutines.CoroutineScope

private class LairLauncherAppThemeEnabled(
    private val uiSoundController: UiSoundController,
    private val shouldPlayTheme: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        uiSoundController.setThemeEnabled(shouldPlayTheme)
    }
}
