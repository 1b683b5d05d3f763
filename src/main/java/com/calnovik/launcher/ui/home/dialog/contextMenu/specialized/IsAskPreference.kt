/*
 * Reports, as a no-argument Boolean callback, whether the stored launch preference is Ask.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.AppLaunchPreference

internal class IsAskPreference(
    private val currentPreference: AppLaunchPreference
) : Function0<Boolean> {
    override fun invoke(): Boolean = currentPreference == AppLaunchPreference.Ask
}
