/*
 * Returns the snapshot's showDualDetailGameplaySlides flag unchanged, with no defaulting or
 * mapping.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

private fun DualDetailGameplaySlidesValue(
    settings: IisuSettingsSnapshot,
): Boolean {
    return settings.showDualDetailGameplaySlides
}
