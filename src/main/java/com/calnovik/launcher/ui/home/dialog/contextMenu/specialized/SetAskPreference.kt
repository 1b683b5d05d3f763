/*
 * Callback that, when run, passes the selected ROM's id together with the Ask preference to the
 * update function it was given.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem
import com.calnovik.settings.AppLaunchPreference

internal class SetAskPreference(
    private val onUpdateRomLaunchPreference: (String, AppLaunchPreference) -> Unit,
    private val selectedRom: RomItem
) : Function0<Unit> {
    override fun invoke() {
        onUpdateRomLaunchPreference(
            selectedRom.id, AppLaunchPreference.Ask
        )
    }
}
