/*
 * A private, no-op callback that takes two strings and does nothing when invoked.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

private object ContextMenuSectionContentPairAction : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
    }
}
