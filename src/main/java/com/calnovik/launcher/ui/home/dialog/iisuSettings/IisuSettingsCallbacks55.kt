/*
 * Singleton Boolean callback that ignores its value and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

object IisuSettingsCallbacks55 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
