/*
 * Callable that writes the given visibility into the context menu flag, for callers expecting a
 * (Boolean) -> Unit.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class ContextMenuVisibilitySetter(
    private val showContextMenuDelegate: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        HomeScreenRuntimeHost.setShowContextMenu(showContextMenuDelegate, visible)
    }
}
