/*
 * Singleton no-argument callback whose invoke does nothing and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks51 : () -> Unit {
    override fun invoke() = Unit
}
