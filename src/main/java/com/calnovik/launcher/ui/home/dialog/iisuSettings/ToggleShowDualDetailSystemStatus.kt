/*
 * Reads showDualDetailSystemStatus from the snapshot, inverts it and passes the new value to
 * onDualDetailShowSystemStatusChange.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class ToggleShowDualDetailSystemStatus(
    private val callbacks: IisuSettingsCallbacks,
    private val settings: IisuSettingsSnapshot
) : () -> Unit {
    override fun invoke() {
        callbacks.onDualDetailShowSystemStatusChange(!settings.showDualDetailSystemStatus)
    }
}
