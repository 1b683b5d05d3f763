/*
 * Wraps onSelect as a no-argument action that always reports Ask when it is invoked.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.AppLaunchPreference

class SelectAskPreference internal constructor(
	private val onSelect: (AppLaunchPreference) -> Unit
) : () -> Unit {

	override fun invoke() {
		onSelect(AppLaunchPreference.Ask)
	}
}
