package com.calnovik.launcher.ui.home.wide

/**
 * Does nothing when invoked; used where a dismiss callback is required.
 */
internal object DismissContextMenuAction : () -> Unit {
    override fun invoke() = Unit
}
