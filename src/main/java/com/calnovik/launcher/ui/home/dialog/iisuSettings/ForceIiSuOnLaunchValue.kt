/*
 * Returns the snapshot's forceIiSuOnLaunch flag unchanged, with no defaulting or mapping.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

private fun ForceIiSuOnLaunchValue(
    settings: IisuSettingsSnapshot,
): Boolean {
    return settings.forceIiSuOnLaunch
}
