/*
 * Key handler that reports every key event as consumed, whatever its type.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

import androidx.compose.ui.input.key.KeyEvent

private object AlwaysTrueKeyEventHandler : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean = true
}
