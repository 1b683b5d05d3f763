/*
 * Wraps onSelect as a no-argument action that always reports External when it is invoked.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.AppLaunchPreference

class SelectExternalPreference internal constructor(
	private val onSelect: (AppLaunchPreference) -> Unit
) : () -> Unit {

	override fun invoke() {
		onSelect(AppLaunchPreference.External)
	}
}
