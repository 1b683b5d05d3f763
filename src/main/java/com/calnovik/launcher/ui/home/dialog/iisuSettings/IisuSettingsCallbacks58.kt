/*
 * Singleton callback taking two Strings; it ignores both and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks58 : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) = Unit
}
