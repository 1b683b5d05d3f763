/*
 * Predicate that is true when the captured current preference equals the given top preference.
 * Both values are fixed when the object is built.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.AppLaunchPreference

internal class IsTopPreferenceSelected(
    private val currentPreference: AppLaunchPreference,
    private val topPreference: AppLaunchPreference
) : () -> Boolean {
    override fun invoke(): Boolean {
        return currentPreference == topPreference
    }
}
