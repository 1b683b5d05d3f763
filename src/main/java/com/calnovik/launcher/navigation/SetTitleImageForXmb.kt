/*
 * Adapts the XMB title-image setter into a (Boolean) -> Unit callback object.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

/** Setter for [LauncherSettingsViewModel.setTitleImageForXmb]  */
class SetTitleImageForXmb(private val receiver: LauncherSettingsViewModel) : (Boolean) -> Unit {
    /**
     * The value is passed through unchanged, with no checks here.
     */
    override fun invoke(value: Boolean) {
        receiver.setTitleImageForXmb(value)
    }
}
