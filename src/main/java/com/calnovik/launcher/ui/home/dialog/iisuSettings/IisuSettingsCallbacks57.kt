/*
 * Singleton Boolean callback with no effect; each call returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks57 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
