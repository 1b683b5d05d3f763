package com.calnovik.launcher.ui.home.dialog.contextMenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Body of [ContentOnlyContextMenuDialog]: the title, the optional header and the menu list.
 */
@Composable
internal fun ContentOnlyContextMenuContent(
    title: String,
    items: List<ContextMenuItem>,
    expandedGroups: Set<String>,
    focusedIndex: Int,
    flatItems: List<String>,
    textInputValues: SnapshotStateMap<String, String>,
    onNavigateToSubmenu: ((ContextMenuItem.SubMenu) -> Unit)?,
    headerContent: (@Composable () -> Unit)?,
    onItemActivated: (String) -> Unit,
    activeTextInputId: MutableState<String?>,
) {
    ContentOnlyMenuBody(
        title = title,
        headerContent = headerContent,
        items = items,
        expandedGroups = expandedGroups,
        focusedIndex = focusedIndex,
        flatItems = flatItems,
        textInputValues = textInputValues,
        onNavigateToSubmenu = onNavigateToSubmenu ?: {},
        onItemActivated = onItemActivated,
        activeTextInputId = activeTextInputId,
    )()
}
