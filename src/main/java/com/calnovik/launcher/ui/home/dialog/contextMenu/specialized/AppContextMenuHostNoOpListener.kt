/*
 * Accepts any list of strings and does nothing with it.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal object AppContextMenuHostNoOpListener : (List<String>) -> Unit {
    override fun invoke(value: List<String>) = Unit
}
