/*
 * Returns the captured flag as the square icon entry's selected state.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class IsSquareIconSelected(
    private val allUsingSquare: Boolean,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return allUsingSquare
    }
}
