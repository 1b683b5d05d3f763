/*
 * Boolean callback reporting whether the current launch preference equals the preference offered
 * as the bottom option, compared against the value captured at construction.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.AppLaunchPreference

internal class IsBottomPreference(
    private val currentPreference: AppLaunchPreference,
    private val bottomPreference: AppLaunchPreference
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return currentPreference == bottomPreference
    }
}
