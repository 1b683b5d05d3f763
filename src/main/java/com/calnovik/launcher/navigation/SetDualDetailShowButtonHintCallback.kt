/*
 * Packages LauncherSettingsViewModel.setDualDetailShowButtonHint as a (Boolean) -> Unit function
 * object that hands every received flag to the view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

internal class SetDualDetailShowButtonHintCallback(
    private val receiver: LauncherSettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = receiver.setDualDetailShowButtonHint(enabled)
}
