/*
 * Singleton Boolean callback with an empty body that returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks64 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
