/*
 * Zero-argument callback that does nothing, for places needing an action.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
