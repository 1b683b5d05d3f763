/*
 * Singleton single-String callback that ignores its argument and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks45 : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
