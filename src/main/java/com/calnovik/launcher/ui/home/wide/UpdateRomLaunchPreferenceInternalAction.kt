/*
 * Records, keyed by the ROM's id, that a ROM should launch on the internal display, whatever
 * displays are present.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.roms.RomItem
import com.calnovik.settings.AppLaunchPreference

internal class UpdateRomLaunchPreferenceInternalAction(
    private val callbacks: HomeSharedCallbacks,
    private val rom: RomItem
) : () -> Unit {
    override fun invoke() {
        callbacks.onUpdateRomLaunchPreference(
            rom.id,
            AppLaunchPreference.Internal
        )
    }
}
