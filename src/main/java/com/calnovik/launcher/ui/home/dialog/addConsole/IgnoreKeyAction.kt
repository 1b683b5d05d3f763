/*
 * Does nothing when invoked, so a key routed here has no effect.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

internal object IgnoreKeyAction : () -> Unit {
    override fun invoke() = Unit
}
