/*
 * Frames a dialog whose key handling runs through one preview handler on the outer Surface.
 * DialogScaffoldKeyHandler reads and writes the current focus zone, tries contentKeyHandler first,
 * and reports through onBack and onSidebarFocusedIndexChange. The caller owns the side bar's
 * focused index, and the scaffold only reports changes to it. SidebarActionButton draws a single
 * side bar entry from its focus and active flags.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Dialog frame with a column of actions on the left and the dialog's content on the right. Keys go
 * through [DialogScaffoldKeyHandler]: Up/Down move within the focused zone, Left from the content
 * (when the content does not use it) moves to the side bar, Right goes back to the content, and
 * Back leaves the content first and then calls [onBack]. [sidebarKeyGuard] and [contentKeyGuard]
 * hold all keys back while a transition or a system picker is running.
 */
@Composable
internal fun DialogScaffoldWithActionSidebar(
    actions: List<SidebarAction>,
    sidebarFocusedIndex: Int,
    onSidebarFocusedIndexChange: (Int) -> Unit,
    onBack: () -> Unit,
    focusKey: Any?,
    title: String,
    modifier: Modifier = Modifier,
    contentKeyHandler: ContentKeyHandler,
    lastMenuItemId: String? = null,
    totalFocusableItems: Int = 0,
    onFocusRecovery: (() -> Unit)? = null,
    onContentFocusChanged: (Boolean) -> Unit = {},
    sidebarKeyGuard: () -> Boolean = { false },
    contentKeyGuard: () -> Boolean = { false },
    content: @Composable () -> Unit,
) {
    // onBack is started in a coroutine from this scope instead of being called inside the key
    // callback.
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    // The zone resets to Content whenever focusKey changes, and the focus request below runs again
    // at the same moment.
    val currentFocusZone = remember(focusKey) { mutableStateOf(DialogFocusZone.Content) }
    // Either guard alone locks all keys. Both guards are read on every call, so the lock follows
    // their current values.
    val isLocked = { sidebarKeyGuard() || contentKeyGuard() }

    LaunchedEffect(focusKey) {
        // requestFocus throws when the requester is not attached to a focusable node;
        // onFocusRecovery then gets a chance to restore focus.
        runCatching { focusRequester.requestFocus() }.onFailure { onFocusRecovery?.invoke() }
    }
    LaunchedEffect(currentFocusZone.value) {
        // Reports true when the content zone is active and false for the side bar, on first
        // composition and after every zone change.
        onContentFocusChanged(currentFocusZone.value == DialogFocusZone.Content)
    }

    // Focus sits on the Surface itself, so its one preview handler sees every key before the
    // content does. When neither the Surface nor anything inside it holds focus, onFocusRecovery
    // is called.
    Surface(
        modifier = modifier
            .fillMaxWidth(0.85f)
            .fillMaxHeight(0.85f)
            .focusRequester(focusRequester)
            .onFocusChanged { state ->
                if (!state.hasFocus && !state.isFocused) onFocusRecovery?.invoke()
            }
            .focusable()
            .onPreviewKeyEvent(
                DialogScaffoldKeyHandler(
                    isContentInteractionLocked = isLocked,
                    contentKeyHandler = contentKeyHandler,
                    onDismissHandler = { scope.launch { onBack() } },
                    sidebarActions = actions,
                    sidebarFocusedIndex = sidebarFocusedIndex,
                    onSidebarFocusedIndexChange = onSidebarFocusedIndexChange,
                    currentFocusZone = currentFocusZone,
                ),
            ),
        shape = RoundedCornerShape(24.dp),
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.96f),
    ) {
        Row(modifier = Modifier.fillMaxSize()) {
            // With no actions the side bar is left out and the content column takes the full
            // width.
            if (actions.isNotEmpty()) {
                val sidebarFocused = currentFocusZone.value == DialogFocusZone.Sidebar
                // An index outside the list yields an empty active id instead of throwing.
                val activeActionId = actions.getOrNull(sidebarFocusedIndex)?.id.orEmpty()
                // One item builder renders every row. Clicks go through SidebarFocusChangeHandler,
                // which shares the lock and the focus zone with the key handler.
                val item = ActionSidebarItem(
                    items = actions,
                    isFocused = sidebarFocused,
                    focusedIndex = sidebarFocusedIndex,
                    activeActionId = activeActionId,
                    dividerIndex = null,
                    actions = actions,
                    onActionClick = SidebarFocusChangeHandler(
                        onSidebarFocusedIndexChange = onSidebarFocusedIndexChange,
                        sidebarActions = actions,
                        isContentInteractionLocked = isLocked,
                        currentFocusZone = currentFocusZone,
                    ),
                )
                LazyColumn(
                    modifier = Modifier
                        .width(220.dp)
                        .fillMaxHeight()
                        .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Action ids key the rows, so each id must be unique.
                    items(count = actions.size, key = { index -> actions[index].id }) { index ->
                        item.invoke(this, index)
                    }
                }
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(16.dp),
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(bottom = 12.dp),
                )
                Box(modifier = Modifier.fillMaxSize()) {
                    content()
                }
            }
        }
    }
}

/**
 * One entry of a dialog's action side bar: its icon and label, highlighted while focused and
 * marked while it is the active entry.
 */
@Composable
internal fun SidebarActionButton(
    icon: ImageVector,
    label: String,
    isSidebarFocused: Boolean,
    isFocused: Boolean,
    isActive: Boolean,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // The focus highlight takes precedence over the active mark. The active entry is tinted only
    // while focus is outside the side bar, and otherwise the background is transparent.
    val background = when {
        isFocused -> colors.primary.copy(alpha = 0.3f)
        isActive && !isSidebarFocused -> colors.primary.copy(alpha = 0.12f)
        else -> colors.surface.copy(alpha = 0f)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(background)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(22.dp))
        Text(text = label, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
