/*
 * Singleton Boolean callback that discards its argument and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks50 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
