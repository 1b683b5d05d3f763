/*
 * Singleton no-argument callback that performs no work and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks53 : () -> Unit {
    override fun invoke() = Unit
}
