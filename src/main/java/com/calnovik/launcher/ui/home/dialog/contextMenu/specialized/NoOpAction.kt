/*
 * Shared singleton zero-argument function that does nothing when it is invoked.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
