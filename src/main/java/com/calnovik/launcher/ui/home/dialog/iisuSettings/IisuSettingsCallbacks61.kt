/*
 * Singleton callback accepting one String, which it ignores before returning Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks61 : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
