/*
 * Singleton callback accepting a Boolean, which it ignores before returning Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks5 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
