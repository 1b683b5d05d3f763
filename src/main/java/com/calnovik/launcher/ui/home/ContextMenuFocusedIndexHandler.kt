/*
 * Turns the context menu's focused-index state into a plain (Int) -> Unit callback that writes the
 * new index through HomeScreenRuntimeHost.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState

internal class ContextMenuFocusedIndexHandler(
    private val contextMenuFocusedIndex: MutableIntState
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        HomeScreenRuntimeHost.setContextMenuFocusedIndex(contextMenuFocusedIndex, index)
    }
}
