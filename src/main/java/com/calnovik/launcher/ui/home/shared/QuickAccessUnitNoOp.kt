/*
 * Zero-argument callback that does nothing, for places that require an action.
 */
package com.calnovik.launcher.ui.home.shared

object QuickAccessUnitNoOp : () -> Unit {
    override fun invoke() = Unit
}
