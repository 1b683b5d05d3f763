package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

/**
 * Shared placeholder for entries whose click should do nothing.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
