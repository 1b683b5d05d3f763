/*
 * Launches a ROM on the internal display after playing the open sound. Outside dual-panel mode the
 * selection is then cleared.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.roms.RomItem

internal class LaunchRomInternalAction(
    private val uiSoundController: UiSoundController,
    private val callbacks: HomeSharedCallbacks,
    private val rom: RomItem,
    private val internalDisplayId: Int?,
    private val isDualPanel: Boolean,
    private val clearSelectionAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        uiSoundController.play(UiSoundEffect.OpenAppRom)
        // The internal id is forwarded unchanged, even when it is null.
        callbacks.onLaunchRom(rom, internalDisplayId)
        if (!isDualPanel) {
            clearSelectionAction()
        }
    }
}
