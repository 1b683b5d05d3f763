/*
 * A String callback that ignores the given string and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.split

private object ContextMenuContentKeyHandlerB : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
