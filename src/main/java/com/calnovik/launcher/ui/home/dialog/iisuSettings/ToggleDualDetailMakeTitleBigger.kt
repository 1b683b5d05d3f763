/*
 * Reads dualDetailMakeTitleBigger from the snapshot, inverts it and passes the new value to
 * onDualDetailMakeTitleBiggerChange.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class ToggleDualDetailMakeTitleBigger(
    private val callbacks: IisuSettingsCallbacks,
    private val settings: IisuSettingsSnapshot
) : () -> Unit {
    override fun invoke() {
        callbacks.onDualDetailMakeTitleBiggerChange(!settings.dualDetailMakeTitleBigger)
    }
}
