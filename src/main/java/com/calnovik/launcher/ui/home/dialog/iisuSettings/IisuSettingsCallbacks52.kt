/*
 * Singleton parameterless callback; invoking it has no effect and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks52 : () -> Unit {
    override fun invoke() = Unit
}
