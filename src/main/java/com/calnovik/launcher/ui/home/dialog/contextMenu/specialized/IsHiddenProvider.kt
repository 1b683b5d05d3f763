/*
 * Returns the hidden flag fixed at construction, so every call gives the same answer.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class IsHiddenProvider(
    private val isHidden: Boolean,
) : () -> Boolean {
    override fun invoke(): Boolean = isHidden
}
