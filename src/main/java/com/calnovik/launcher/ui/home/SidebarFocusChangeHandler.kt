/*
 * Applies a newly chosen sidebar index: it reports the index, runs that action's click if the
 * index is in range, then moves focus to content. The lock is checked after the click, so an
 * action that locks content keeps focus in the sidebar.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import kotlin.collections.getOrNull

internal class SidebarFocusChangeHandler(
    private val onSidebarFocusedIndexChange: (Int) -> Unit,
    private val sidebarActions: List<SidebarAction>,
    private val isContentInteractionLocked: () -> Boolean,
    private val currentFocusZone: MutableState<DialogFocusZone>,
) : (Int) -> Unit {

    override fun invoke(newIndex: Int) {
        onSidebarFocusedIndexChange(newIndex)
        sidebarActions.getOrNull(newIndex)?.onClick?.invoke()
        if (!isContentInteractionLocked()) {
            currentFocusZone.value = DialogFocusZone.Content
        }
    }
}
