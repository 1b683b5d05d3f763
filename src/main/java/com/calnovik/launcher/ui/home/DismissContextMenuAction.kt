/*
 * Invoking this dismiss action does nothing and changes no state.
 */
package com.calnovik.launcher.ui.home

internal object DismissContextMenuAction : () -> Unit {
    override fun invoke() = Unit
}
