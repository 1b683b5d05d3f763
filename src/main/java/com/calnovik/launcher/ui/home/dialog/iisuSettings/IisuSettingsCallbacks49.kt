/*
 * Singleton Boolean callback with no effect; each call just returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks49 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
