/*
 * Singleton callback accepting a Boolean; it has no effect and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks66 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
