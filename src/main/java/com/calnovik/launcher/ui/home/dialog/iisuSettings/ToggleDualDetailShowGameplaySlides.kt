/*
 * Reads showDualDetailGameplaySlides from the snapshot, inverts it and passes the new value to
 * onDualDetailShowGameplaySlidesChange.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class ToggleDualDetailShowGameplaySlides(
    private val callbacks: IisuSettingsCallbacks,
    private val settings: IisuSettingsSnapshot
) : () -> Unit {
    override fun invoke() {
        callbacks.onDualDetailShowGameplaySlidesChange(!settings.showDualDetailGameplaySlides)
    }
}
