/*
 * Launches an app toward the external display and plays the open sound. In single-panel layouts
 * the selection is cleared after the launch request; in dual-panel layouts it is kept.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class LaunchExternalApp(
    private val uiSoundController: UiSoundController,
    private val externalDisplayId: Int?,
    private val resolvedLaunchDisplayId: Int?,
    private val callbacks: HomeSharedCallbacks,
    private val app: InstalledApp,
    private val isDualPanel: Boolean,
    private val clearSelectionAction: () -> Unit,
) : () -> Unit {
    /**
     * The sound plays before the launch request; when both display ids are null, the callback
     * receives null.
     */
    override fun invoke() {
        uiSoundController.play(UiSoundEffect.OpenAppRom)
        // Without an external display, fall back to the resolved launch display.
        callbacks.onLaunchApp(app, externalDisplayId ?: resolvedLaunchDisplayId)
        if (!isDualPanel) {
            clearSelectionAction()
        }
    }
}
