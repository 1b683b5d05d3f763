/*
 * Callable that stores the given action list as the context menu's contextual override, for
 * callers expecting a list consumer.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class ContextualOverrideSetter(
    private val contextMenuContextualOverrideDelegate: MutableState<List<ContextMenuAction>>,
) : (List<ContextMenuAction>) -> Unit {
    override fun invoke(v: List<ContextMenuAction>) {
        HomeScreenRuntimeHost.setContextMenuContextualOverride(contextMenuContextualOverrideDelegate, v)
    }
}
