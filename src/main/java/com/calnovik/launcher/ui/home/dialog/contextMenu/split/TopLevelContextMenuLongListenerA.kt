/*
 * A Long callback that discards the value and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.split

private object TopLevelContextMenuLongListenerA : (Long) -> Unit {
    override fun invoke(value: Long) = Unit
}
