/*
 * Singleton Boolean callback that ignores its argument and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks62 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
