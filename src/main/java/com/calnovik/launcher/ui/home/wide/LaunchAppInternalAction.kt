/*
 * Launches an installed app on the internal display after playing the open sound. The selection is
 * cleared afterwards only outside dual-panel mode.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class LaunchAppInternalAction(
    private val uiSoundController: UiSoundController,
    private val callbacks: HomeSharedCallbacks,
    private val app: InstalledApp,
    private val internalDisplayId: Int?,
    private val isDualPanel: Boolean,
    private val clearSelectionAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        uiSoundController.play(UiSoundEffect.OpenAppRom)
        // The internal id is passed exactly as held, including null.
        callbacks.onLaunchApp(app, internalDisplayId)
        if (!isDualPanel) {
            clearSelectionAction()
        }
    }
}
