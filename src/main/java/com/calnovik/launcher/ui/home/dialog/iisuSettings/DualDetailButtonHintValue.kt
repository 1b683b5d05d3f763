/*
 * Returns the snapshot's showDualDetailButtonHint flag unchanged, with no defaulting or mapping.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

private fun DualDetailButtonHintValue(
    settings: IisuSettingsSnapshot,
): Boolean {
    return settings.showDualDetailButtonHint
}
