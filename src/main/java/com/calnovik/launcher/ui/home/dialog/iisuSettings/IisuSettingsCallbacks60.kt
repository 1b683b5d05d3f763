/*
 * Singleton single-String callback with no effect; it returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks60 : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
