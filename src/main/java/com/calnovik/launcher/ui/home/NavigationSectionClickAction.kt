/*
 * Binds a fixed index to onSectionClick, giving one item a no-argument click handler.
 */
package com.calnovik.launcher.ui.home

internal fun NavigationSectionClickAction(
    onSectionClick: (Int) -> Unit,
    index: Int
): () -> Unit = {
    onSectionClick(index)
}
