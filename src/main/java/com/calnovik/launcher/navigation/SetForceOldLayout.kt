/*
 * Adapts the old-layout settings setter into a (Boolean) -> Unit callback object.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

/** Setter for [LauncherSettingsViewModel.setForceOldLayout]  */
class SetForceOldLayout(private val receiver: LauncherSettingsViewModel) : (Boolean) -> Unit {
    /**
     * The value is passed through unchanged, with no checks here.
     */
    override fun invoke(value: Boolean) {
        receiver.setForceOldLayout(value)
    }
}
