/*
 * Sends the negated button-hint flag from the snapshot to its change callback, so true sends
 * false.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

private fun ToggleDualDetailButtonHint(
    callbacks: IisuSettingsCallbacks,
    settings: IisuSettingsSnapshot,
) {
    callbacks.onDualDetailShowButtonHintChange(!settings.showDualDetailButtonHint)
}
