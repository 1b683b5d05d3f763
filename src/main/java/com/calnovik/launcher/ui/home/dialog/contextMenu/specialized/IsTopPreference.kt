/*
 * Boolean callback reporting whether the current launch preference equals the preference offered
 * as the top option, using values fixed at construction.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.AppLaunchPreference

internal class IsTopPreference(
    private val currentPreference: AppLaunchPreference,
    private val topPreference: AppLaunchPreference
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return currentPreference == topPreference
    }
}
