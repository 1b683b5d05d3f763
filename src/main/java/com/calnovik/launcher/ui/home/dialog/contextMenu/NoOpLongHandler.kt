/*
 * Callback taking a Long that ignores its argument and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

private object NoOpLongHandler : (Long) -> Unit {
    override fun invoke(value: Long) = Unit
}
