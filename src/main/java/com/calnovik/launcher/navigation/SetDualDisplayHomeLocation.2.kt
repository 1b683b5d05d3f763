package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.settings.DualDisplayHomeLocation

/** Setter for [LauncherSettingsViewModel.setDualDisplayHomeLocation]  */
class SetDualDisplayHomeLocation(
    private val receiver: LauncherSettingsViewModel
) : (DualDisplayHomeLocation) -> Unit {
    /**
     * Forwards the chosen location unchanged; because the parameter is an enum-like type, no range
     * check happens here.
     */
    override fun invoke(location: DualDisplayHomeLocation) {
        receiver.setDualDisplayHomeLocation(location)
    }
}
