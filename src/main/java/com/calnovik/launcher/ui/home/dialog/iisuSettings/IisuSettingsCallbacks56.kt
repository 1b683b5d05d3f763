/*
 * Singleton callback taking a Boolean; it does nothing and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks56 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
