/*
 * Accepts an item id and discards it, so invoking it has no effect.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

internal object IgnoreKeyPressHandler : (String) -> Unit {
    override fun invoke(itemId: String) = Unit
}
