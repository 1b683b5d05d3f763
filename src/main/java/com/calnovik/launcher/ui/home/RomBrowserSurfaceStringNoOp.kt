/*
 * Callback for a label and two counts that ignores all three.
 */
package com.calnovik.launcher.ui.home

internal object RomBrowserSurfaceStringNoOp : (String, Int, Int) -> Unit {
    override fun invoke(label: String, current: Int, total: Int) = Unit
}
