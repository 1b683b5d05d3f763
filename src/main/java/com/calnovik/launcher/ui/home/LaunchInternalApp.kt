/*
 * Plays the open sound and asks the shared callbacks to launch the app on the internal display id.
 * That id may be null when neither an internal option nor a resolved display was found. The
 * selection is cleared afterwards only outside dual-panel mode.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class LaunchInternalApp(
    private val uiSoundController: UiSoundController,
    private val callbacks: HomeSharedCallbacks,
    private val app: InstalledApp,
    private val internalDisplayId: Int?,
    private val isDualPanel: Boolean,
    private val clearSelectionAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        uiSoundController.play(UiSoundEffect.OpenAppRom)
        callbacks.onLaunchApp(app, internalDisplayId)
        if (!isDualPanel) {
            clearSelectionAction()
        }
    }
}
