/*
 * Singleton parameterless callback with an empty body; it returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks54 : () -> Unit {
    override fun invoke() = Unit
}
