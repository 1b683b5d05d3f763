/*
 * Singleton Boolean callback that discards the flag and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks6 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
