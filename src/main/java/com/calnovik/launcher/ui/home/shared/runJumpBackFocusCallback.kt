/*
 * Invokes onFocus only when hasFocus is true and otherwise does nothing.
 */
package com.calnovik.launcher.ui.home.shared

@Suppress("ktlint:standard:function-naming")
private suspend fun runJumpBackFocusCallback(
    onFocus: () -> Unit,
    hasFocus: Boolean,
) {
    if (hasFocus) onFocus()
}
