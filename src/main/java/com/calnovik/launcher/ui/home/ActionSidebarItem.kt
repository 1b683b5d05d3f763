/*
 * Renders one entry of the action sidebar inside a lazy list. Given an index, it looks up the
 * action and works out whether that entry has focus and whether it is the active one. It then
 * draws an optional divider, followed by a SidebarActionButton that reports clicks by index.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ActionSidebarItem(
    private val items: List<SidebarAction>,
    private val isFocused: Boolean,
    private val focusedIndex: Int,
    private val activeActionId: String,
    private val dividerIndex: Int?,
    private val actions: List<SidebarAction>,
    private val onActionClick: (Int) -> Unit
) {

    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val action = items[index]
        // An entry counts as focused only while the whole sidebar has focus, so a leftover
        // focusedIndex shows no highlight once focus leaves.
        val actionIsFocused = isFocused && index == focusedIndex
        val isActive = action.id == activeActionId
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // A divider is drawn above the item at dividerIndex, but never above the first item.
            dividerIndex?.let { dIdx ->
                if (index == dIdx && (1 until actions.size).contains(dIdx)) {
                    // With 5 actions and dividerIndex 3, only the entry at index 3 gets a divider;
                    // a dividerIndex of 0 or 5 draws none.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 6.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.25f)
                    )
                }
            }
            // The click lambda is remembered per callback and index, so recomposition reuses it
            // until either one changes.
            SidebarActionButton(
                icon = action.icon,
                label = action.label,
                isSidebarFocused = isFocused,
                isFocused = actionIsFocused,
                isActive = isActive,
                onClick = remember(onActionClick, index) { { onActionClick(index) } }
            )
        }
    }
}
