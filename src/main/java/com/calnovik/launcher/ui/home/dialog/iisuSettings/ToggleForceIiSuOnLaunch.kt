/*
 * Sends the negation of the snapshot's forceIiSuOnLaunch flag to its change callback.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

private fun ToggleForceIiSuOnLaunch(
    callbacks: IisuSettingsCallbacks,
    settings: IisuSettingsSnapshot,
) {
    callbacks.onForceIiSuOnLaunchChange(!settings.forceIiSuOnLaunch)
}
