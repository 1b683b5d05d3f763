/*
 * Reports whether the preference captured at construction equals External, as a no-argument
 * Boolean function.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.AppLaunchPreference

class ExternalPreferenceChecked internal constructor(
	private val currentPreference: AppLaunchPreference
) : () -> Boolean {

	override fun invoke(): Boolean = currentPreference == AppLaunchPreference.External
}
