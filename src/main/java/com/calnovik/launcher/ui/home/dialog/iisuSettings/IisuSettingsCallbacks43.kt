/*
 * Singleton two-String callback that ignores both arguments and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks43 : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) = Unit
}
