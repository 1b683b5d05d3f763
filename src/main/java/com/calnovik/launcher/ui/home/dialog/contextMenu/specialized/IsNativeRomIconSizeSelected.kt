/*
 * Returns the captured flag as the native icon size entry's selected state.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class IsNativeRomIconSizeSelected(
    private val allUsingNative: Boolean,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return allUsingNative
    }
}
