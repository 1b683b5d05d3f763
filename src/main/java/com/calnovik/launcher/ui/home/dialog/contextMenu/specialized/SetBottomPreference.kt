/*
 * Callback that, when run, passes the selected ROM's id and the preference chosen as the bottom
 * option to the supplied update function, keeping no state of its own.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem
import com.calnovik.settings.AppLaunchPreference

internal class SetBottomPreference(
    private val onUpdateRomLaunchPreference: (String, AppLaunchPreference) -> Unit,
    private val selectedRom: RomItem,
    private val bottomPreference: AppLaunchPreference
) : Function0<Unit> {
    override fun invoke() {
        onUpdateRomLaunchPreference(
            selectedRom.id, bottomPreference
        )
    }
}
