/*
 * Singleton Boolean callback that discards its value and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks65 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
