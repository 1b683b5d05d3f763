/*
 * Records that a ROM should launch on the external display, keyed by the ROM's id.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.roms.RomItem
import com.calnovik.settings.AppLaunchPreference

internal class UpdateRomLaunchPreferenceExternalAction(
    private val externalDisplayId: Int?,
    private val callbacks: HomeSharedCallbacks,
    private val rom: RomItem
) : () -> Unit {
    override fun invoke() {
        // Runs only when an external display id exists; otherwise nothing is stored.
        externalDisplayId?.let {
            callbacks.onUpdateRomLaunchPreference(
                rom.id,
                AppLaunchPreference.External
            )
        }
    }
}
