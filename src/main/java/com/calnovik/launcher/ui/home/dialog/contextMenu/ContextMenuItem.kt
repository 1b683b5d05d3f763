package com.calnovik.launcher.ui.home.dialog.contextMenu

import androidx.compose.ui.graphics.vector.ImageVector
import com.calnovik.launcher.ui.home.ContextMenuPreview
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection
import kotlin.ranges.ClosedFloatingPointRange

fun flattenContextMenuItems(
    items: List<ContextMenuItem>,
    expandedGroups: Set<String>,
): List<String> {
    val result = mutableListOf<String>()
    items.forEach { item ->
        if (item !is ContextMenuItem.Divider && item !is ContextMenuItem.Header) {
            result.add(item.id)
        }
        // Children of a group are listed only when its groupId is expanded, right after the group
        // itself, matching display order.
        if (item is ContextMenuItem.Group && item.groupId in expandedGroups) {
            result.addAll(flattenContextMenuItems(item.items(), expandedGroups))
        }
    }
    return result
}

fun findContextMenuItem(items: List<ContextMenuItem>, id: String): ContextMenuItem? {
    for (item in items) {
        if (item.id == id) return item
        // Search descends into every group, expanded or not, returning the first match in
        // depth-first order.
        if (item is ContextMenuItem.Group) {
            val found = findContextMenuItem(item.items(), id)
            if (found != null) return found
        }
    }
    return null
}

fun getDefaultExpandedGroups(items: List<ContextMenuItem>): Set<String> {
    // Groups start collapsed.
    return emptySet()
}

fun buildContextMenuRadioGroupLookup(
    items: List<ContextMenuItem>,
    expandedGroups: Set<String>,
): Map<String, String> {
    val lookup = mutableMapOf<String, String>()

    fun collect(
        level: List<ContextMenuItem>,
        containerKey: String,
    ) {
        var activeRunIndex = 0
        var radioRunCount = 0
        level.forEach { item ->
            if (item is ContextMenuItem.Radio) {
                if (activeRunIndex == 0) {
                    radioRunCount += 1
                    activeRunIndex = radioRunCount
                }
                // Keys are path-qualified, e.g. the second run inside group "a" is
                // "root|group_a|radio_run_2", so runs at different levels never collide.
                lookup[item.itemId] = "$containerKey|radio_run_$activeRunIndex"
            } else {
                activeRunIndex = 0
            }
            if (item is ContextMenuItem.Group && item.groupId in expandedGroups) {
                collect(item.items(), "$containerKey|group_${item.groupId}")
            }
        }
    }

    collect(items, "root")
    return lookup
}

/**
 * Sealed class representing all possible item types in the context menu.
 *
 * Usage:
 * ```
 * val items = listOf(
 *     ContextMenuItem.Header("settings_header", "Advanced Settings"),
 *     ContextMenuItem.Divider(),
 *     ContextMenuItem.Action(
 *         itemId = "import_backup",
 *         label = "Import Backup",
 *         icon = ImageVector.vectorResource(R.drawable.something_2),
 *         onClick = { /* action */ }
 *     ),
 *     ContextMenuItem.Action(
 *         itemId = "ime_selector",
 *         label = "IME Settings",
 *         onClick = { /* action */ },
 *         dismissOnClick = false
 *     )
 * )
 * ```
 */
sealed class ContextMenuItem(val id: String) {

    /**
     * A clickable action item with an icon and label.
     *
     * ```
     * ContextMenuItem.Action(
     *     itemId = "import_backup",
     *     label = "Import Backup",
     *     icon = ImageVector.vectorResource(R.drawable.something_2),
     *     onClick = { /* do something */ },
     *     dismissOnClick = true // default
     * )
     * ```
     */
    data class Action(
        val itemId: String,
        val label: String,
        val icon: ImageVector? = null,
        val enabled: Boolean = true,
        val glyphLabel: String? = null,
        val dismissOnClick: Boolean = true,
        val preview: ContextMenuPreview? = null,
        val onClick: () -> Unit,
        val onFocused: (() -> Unit)? = null
    ) : ContextMenuItem(itemId)

    /**
     * An action that opens an additional dialog/modal.
     * The [dialogBuilder] is called to show the dialog (e.g., set a state to show a Dialog composable).
     *
     * ```
     * ContextMenuItem.DialogAction(
     *     itemId = "reorder_dialog",
     *     label = "Reorder Apps...",
     *     icon = ImageVector.vectorResource(R.drawable.menu_flip_2),
     *     dialogBuilder = { showReorderDialog = true }
     * )
     * ```
     */
    data class DialogAction(
        val itemId: String,
        val label: String,
        val icon: ImageVector? = null,
        val description: String? = null,
        val dialogBuilder: () -> Unit
    ) : ContextMenuItem(itemId)

    /**
     * A horizontal divider line.
     */
    data class Divider(
        val itemId: String = "divider_${System.nanoTime()}"
    ) : ContextMenuItem(itemId)

    /**
     * A header with a title and optional subtitle.
     */
    data class Header(
        val itemId: String,
        val title: String,
        val subtitle: String? = null
    ) : ContextMenuItem(itemId)

    /**
     * A read-only item showing a label and a lazily provided value.
     */
    data class Info(
        val itemId: String,
        val label: String,
        val value: () -> String
    ) : ContextMenuItem(itemId)

    /**
     * A toggle item with a switch.
     */
    data class Toggle(
        val itemId: String,
        val label: String,
        val icon: ImageVector? = null,
        val description: String? = null,
        val isChecked: () -> Boolean,
        val onToggle: () -> Unit,
        val dismissOnClick: Boolean = false
    ) : ContextMenuItem(itemId)

    /**
     * A radio group item - shows selection state.
     */
    data class Radio(
        val itemId: String,
        val label: String,
        val icon: ImageVector? = null,
        val description: String? = null,
        val isSelected: () -> Boolean,
        val onSelect: () -> Unit,
        val dismissOnClick: Boolean = false
    ) : ContextMenuItem(itemId)

    /**
     * A slider/range adjustment item with +/- buttons.
     */
    data class Slider(
        val itemId: String,
        val label: String,
        val icon: ImageVector? = null,
        val value: () -> Float,
        val valueLabel: (Float) -> String = { "${(it * 100).toInt()}%" },
        val onValueChange: ((Float) -> Unit)? = null,
        val onDecrease: () -> Unit,
        val onIncrease: () -> Unit,
        val valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
        val steps: Int = 20,
        val dismissOnClick: Boolean = false
    ) : ContextMenuItem(itemId)

    /**
     * An item with nested sub-menu items (expandable).
     */
    data class Group(
        val groupId: String,
        val title: String,
        val icon: ImageVector? = null,
        val items: () -> List<ContextMenuItem>,
        val defaultExpanded: Boolean = false
    ) : ContextMenuItem("group_$groupId")

    /**
     * A submenu that opens a separate panel when clicked.
     * The submenu content is defined by [buildItems] - a lambda that returns
     * a list of menu items when called, allowing state-aware rendering.
     *
     * ```
     * ContextMenuItem.SubMenu(
     *     itemId = "protection_submenu",
     *     label = "Protection >",
     *     buildItems = {
     *         listOf(
     *             ContextMenuItem.Action("no_protection", "None", onClick = { ... }),
     *             ContextMenuItem.Action("obscure", "Obscure", onClick = { ... }),
     *             ContextMenuItem.Action("exclude", "Exclude", onClick = { ... }),
     *         )
     *     }
     * )
     * ```
     */
    data class SubMenu(
        val itemId: String,
        val label: String,
        val icon: ImageVector? = null,
        val preview: ContextMenuPreview? = null,
        val buildItems: () -> List<ContextMenuItem>
    ) : ContextMenuItem(itemId)

    /**
     * A text input field item for entering text values.
     * The value is provided via [value] lambda and changes propagate via [onValueChange].
     *
     * ```
     * ContextMenuItem.TextInput(
     *     itemId = "home_name",
     *     label = "Home Menu Name",
     *     icon = ImageVector.vectorResource(R.drawable.edit),
     *     value = { homeMenuName },
     *     onValueChange = { homeMenuName = it },
     *     placeholder = "Set custom home menu name..."
     * )
     * ```
     */
    data class TextInput(
        val itemId: String,
        val label: String,
        val icon: ImageVector? = null,
        val value: () -> String,
        val onValueChange: (String) -> Unit,
        val placeholder: String = "",
        val dismissOnClick: Boolean = false,
        val onActivate: () -> Unit = {},
        val onDone: () -> Unit = {}
    ) : ContextMenuItem(itemId)

    /**
     * A media slot item for one media selection.
     *
     * ```
     * ContextMenuItem.MediaSlot(
     *     itemId = "wallpaper",
     *     label = "Wallpaper",
     *     selection = wallpaperSelection,
     *     isRequired = true,
     *     onClick = { openPicker() }
     * )
     * ```
     */
    internal data class MediaSlot(
        val itemId: String,
        val label: String,
        val selection: ThemeMediaSelection?,
        val isRequired: Boolean = false,
        val enabled: Boolean = true,
        val onClick: () -> Unit
    ) : ContextMenuItem(itemId)
}
