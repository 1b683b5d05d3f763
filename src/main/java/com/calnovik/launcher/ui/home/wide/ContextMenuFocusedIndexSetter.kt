/*
 * Exposes an (Int) -> Unit callback that passes each index, without checking it, to the host's
 * setter along with the captured focused-index state.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setContextMenuFocusedIndex
import androidx.compose.runtime.MutableIntState

internal class ContextMenuFocusedIndexSetter(
    private val contextMenuFocusedIndex: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        setContextMenuFocusedIndex(contextMenuFocusedIndex, index)
    }
}
