/*
 * Launches a ROM after playing the open sound, preferring the external display id and otherwise
 * the resolved launch display id. It clears the selection only when the layout is not dual-panel.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.roms.RomItem

/**
 * Silences the static-analysis warning about this seven-parameter constructor.
 */
@Suppress("LongParameterList")
internal class LaunchRomExternalAction(
    private val uiSoundController: UiSoundController,
    private val externalDisplayId: Int?,
    private val resolvedLaunchDisplayId: Int?,
    private val callbacks: HomeSharedCallbacks,
    private val rom: RomItem,
    private val isDualPanel: Boolean,
    private val clearSelectionAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        uiSoundController.play(UiSoundEffect.OpenAppRom)
        // If both display ids are null, null reaches onLaunchRom.
        callbacks.onLaunchRom(rom, externalDisplayId ?: resolvedLaunchDisplayId)
        if (!isDualPanel) {
            clearSelectionAction()
        }
    }
}
