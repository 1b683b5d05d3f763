/*
 * A private, no-op callback that takes one string and does nothing when invoked.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

private object ContextMenuSectionContentStringAction2 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
