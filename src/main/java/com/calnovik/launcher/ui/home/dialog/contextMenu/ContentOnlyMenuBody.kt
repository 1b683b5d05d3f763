/*
 * Draws a content-only context menu: a bold title, an optional header, then the shared section
 * list. It keeps no menu state of its own. The caller supplies the focus index, expanded groups,
 * flattened ids, the text-input map and the active input id, and this body only wires callbacks
 * that change them. Typing writes into textInputValues, and ending an input removes its entry.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * 内容型菜单的主体内容：
 * - 标题
 * - 可选 headerContent
 * - 列表内容（weight fill = false）
 */
internal class ContentOnlyMenuBody(
    private val title: String,
    private val headerContent: @Composable (() -> Unit)?,
    private val items: List<ContextMenuItem>,
    private val expandedGroups: Set<String>,
    private val focusedIndex: Int,
    private val flatItems: List<String>,
    private val textInputValues: SnapshotStateMap<String, String>,
    private val onNavigateToSubmenu: (ContextMenuItem.SubMenu) -> Unit,
    private val onItemActivated: (String) -> Unit,
    private val activeTextInputId: MutableState<String?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Done and cancel share this lambda, so both throw away the typed text rather than keep
        // it.
        val deactivateTextInput = remember {
            { entryId: String ->
                textInputValues.remove(entryId)
                // Clears the active id only when it matches the closed entry, so a different input
                // that is active stays active.
                if (activeTextInputId.value == entryId) activeTextInputId.value = null
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface,
            )

            // A null header adds no child, so no extra 8dp gap appears.
            headerContent?.invoke()

            // weight(1f, fill = false) caps the list at the column's remaining height but lets it
            // shrink to fit, keeping the title and header on screen.
            ContextMenuSectionContent(
                items = items,
                expandedGroups = expandedGroups,
                focusedIndex = focusedIndex,
                flatItems = flatItems,
                modifier = Modifier.weight(1f, fill = false),
                onNavigateToSubmenu = onNavigateToSubmenu,
                onItemActivated = onItemActivated,
                activeTextInputId = activeTextInputId.value,
                textInputValues = textInputValues,
                onTextInputValueChange = remember {
                    { id: String, text: String -> textInputValues[id] = text }
                },
                onTextInputDone = deactivateTextInput,
                onTextInputCancel = deactivateTextInput,
            )
        }
    }
}
