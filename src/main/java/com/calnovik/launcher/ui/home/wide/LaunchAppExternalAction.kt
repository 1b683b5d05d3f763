/*
 * Launches an installed app after playing the open sound, aiming at the external display when its
 * id is known. It clears the selection only when the layout is not dual-panel.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class LaunchAppExternalAction(
    private val uiSoundController: UiSoundController,
    private val externalDisplayId: Int?,
    private val resolvedLaunchDisplayId: Int?,
    private val callbacks: HomeSharedCallbacks,
    private val app: InstalledApp,
    private val isDualPanel: Boolean,
    private val clearSelectionAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        uiSoundController.play(UiSoundEffect.OpenAppRom)
        // Falls back to the resolved launch display id when the external id is null; if both are
        // null, null is passed on.
        callbacks.onLaunchApp(app, externalDisplayId ?: resolvedLaunchDisplayId)
        if (!isDualPanel) {
            clearSelectionAction()
        }
    }
}
