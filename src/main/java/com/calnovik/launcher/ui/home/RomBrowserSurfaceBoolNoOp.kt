/*
 * Boolean callback that ignores its argument and does nothing when called.
 */
package com.calnovik.launcher.ui.home

internal object RomBrowserSurfaceBoolNoOp : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
