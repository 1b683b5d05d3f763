/*
 * Wraps onToggle as a Boolean handler that ignores its argument and passes app.packageName.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.apps.InstalledApp

@Suppress("FunctionName")
private fun AppRowToggleAction(onToggle: (String) -> Unit, app: InstalledApp): (Boolean) -> Unit = {
    onToggle(app.packageName)
}
