/*
 * Parameterless callback that does nothing when invoked, fitting any () -> Unit slot.
 */
package com.calnovik.launcher.ui.home

internal object RomBrowserSurfaceUnitNoOp : () -> Unit {
    override fun invoke() = Unit
}
