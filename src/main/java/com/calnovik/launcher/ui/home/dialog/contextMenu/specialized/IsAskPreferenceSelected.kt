/*
 * Predicate that is true only while the preference captured at construction equals
 * AppLaunchPreference.Ask.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.AppLaunchPreference

internal class IsAskPreferenceSelected(
    private val currentPreference: AppLaunchPreference
) : () -> Boolean {
    override fun invoke(): Boolean {
        return currentPreference == AppLaunchPreference.Ask
    }
}
