/*
 * Singleton Boolean callback that ignores the flag it receives and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks47 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
