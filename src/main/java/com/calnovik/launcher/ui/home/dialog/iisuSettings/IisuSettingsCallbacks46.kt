/*
 * Singleton callback accepting one String; it has no effect and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks46 : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
