/*
 * Singleton no-argument callback whose invoke returns Unit without doing anything.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks59 : () -> Unit {
    override fun invoke() = Unit
}
