/*
 * Predicate that is true when the captured current preference equals the given bottom preference.
 * Both values are fixed when the object is built, so later changes don't affect it.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.AppLaunchPreference

internal class IsBottomPreferenceSelected(
    private val currentPreference: AppLaunchPreference,
    private val bottomPreference: AppLaunchPreference
) : () -> Boolean {
    override fun invoke(): Boolean {
        return currentPreference == bottomPreference
    }
}
