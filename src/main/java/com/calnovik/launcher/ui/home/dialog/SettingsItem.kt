/*
 * Defines the sealed tree of settings items and the functions that walk it by string id.
 * settingsGroup runs a builder once and wraps the result in a Group whose items lambda returns
 * that same list each time. flattenSettingsItems and findSettingsItem both recurse into groups:
 * the first descends only into groups whose groupId is in the expanded set and yields a display
 * order of ids, while the second searches every group for one id. activateSettingsItemById either
 * toggles a group in the expanded set or finds an item and runs its callback, reporting whether
 * anything was handled.
 */
package com.calnovik.launcher.ui.home.dialog

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import java.io.File

/**
 * Builds a settings group whose children are collected once from [builder].
 */
fun settingsGroup(
    id: String,
    title: String,
    icon: ImageVector? = null,
    builder: SettingsGroupBuilder.() -> Unit
): SettingsItem.Group {
    val b = SettingsGroupBuilder()
    b.builder()
    // Building before the closure is created fixes which children the group has. The state their
    // lambdas read can still change, but the list itself cannot.
    val items = b.build()
    return SettingsItem.Group(id, title, icon, { items })
}

/**
 * Item IDs in display order, descending into expanded groups.
 * Dividers and markdown boxes are skipped.
 */
fun flattenSettingsItems(items: List<SettingsItem>, expandedGroups: Set<String>): List<String> {
    // Example: [Toggle "a", expanded Group "g" holding Divider and Radio "r", MarkdownBox "m"]
    // gives ["a", "group_g", "r"]. If "g" is collapsed, the result is ["a", "group_g"].
    val result = mutableListOf<String>()
    for (item in items) {
        when (item) {
            is SettingsItem.Divider, is SettingsItem.MarkdownBox -> continue
            else -> {
                result.add(item.id)
                if (item is SettingsItem.Group) {
                    // The set holds raw groupIds such as "g", not item ids such as "group_g".
                    // activateSettingsItemById strips the prefix before updating the set, which
                    // keeps both sides matching.
                    if (expandedGroups.contains(item.groupId)) {
                        result.addAll(flattenSettingsItems(item.items(), expandedGroups))
                    }
                }
            }
        }
    }
    return result
}

/** Find a settingsItem anywhere in the tree by ID (depth-first). */
fun findSettingsItem(items: List<SettingsItem>, id: String): SettingsItem? {
    // Each item is checked before its children, and a group's children before its later siblings.
    // The first match wins, and collapsed groups are searched as well.
    for (item in items) {
        if (item.id == id) return item
        if (item is SettingsItem.Group) {
            val found = findSettingsItem(item.items(), id)
            if (found != null) return found
        }
    }
    return null
}

/**
 * Activate a settings item by ID. Handles group expansion, toggle, radio, action, link,
 * text input, sub page and theme card.
 * Returns true if the item was found and activated.
 */
fun activateSettingsItemById(
    id: String,
    items: List<SettingsItem>,
    expandedGroups: Set<String>,
    onExpandedGroupsChange: (Set<String>) -> Unit,
    onActivateTextInput: (id: String) -> Unit = {}
): Boolean {
    // Group expand/collapse
    if (id.startsWith("group_")) {
        // This branch runs before any lookup, so every id with this prefix is handled as a group
        // and returns true, whether or not a matching Group exists in items.
        val groupId = id.removePrefix("group_")
        // Example: with {"a"}, "group_a" gives {} and "group_b" gives {"a", "b"}. The new set is
        // handed to the callback rather than stored, so the caller owns that state.
        val newGroups = if (expandedGroups.contains(groupId)) expandedGroups - groupId else expandedGroups + groupId
        onExpandedGroupsChange(newGroups)
        return true
    }

    val item = findSettingsItem(items, id) ?: return false
    // Slider, Info, Divider and MarkdownBox have no activation and return false. A Group never
    // gets here, because its id always carries the prefix handled above.
    when (item) {
        is SettingsItem.Toggle -> { item.onToggle(); return true }
        is SettingsItem.Radio -> { item.onSelect(); return true }
        is SettingsItem.Action -> { item.onAction(); return true }
        is SettingsItem.Link -> { item.onAction(); return true }
        is SettingsItem.TextInput -> {
            // The caller's hook runs first with the item's id, then the item's own onActivate.
            onActivateTextInput(item.itemId)
            item.onActivate()
            return true
        }
        is SettingsItem.SubPage -> { item.onNavigate(); return true }
        is SettingsItem.ThemeCard -> { item.onSelect(); return true }
        is SettingsItem.MarkdownBox -> return false
        else -> return false
    }
}

/**
 * Lookup, flattening and activation all use this id. Most subtypes set it to itemId, but Group and
 * Divider prefix theirs, so groupId "x" becomes "group_x" and dividerId "x" becomes "divider_x".
 */
sealed class SettingsItem(val id: String) {
    /** Section group containing nested items */
    data class Group(
        val groupId: String,
        val title: String,
        val icon: ImageVector? = null,
        val items: () -> List<SettingsItem>
    ) : SettingsItem("group_$groupId")

    /** On/off toggle item */
    data class Toggle(
        val itemId: String,
        val label: String,
        val description: String? = null,
        val icon: ImageVector? = null,
        val isChecked: () -> Boolean,
        val onToggle: () -> Unit
    ) : SettingsItem(itemId)

    /** Item that navigates to a sub-page */
    data class SubPage(
        val itemId: String,
        val label: String,
        val description: String? = null,
        val icon: ImageVector = Icons.Default.ChevronRight,
        val pageId: String,
        val pageTitle: String,
        val onNavigate: () -> Unit = {}
    ) : SettingsItem(itemId)

    /** Action item that performs an action */
    data class Action(
        val itemId: String,
        val label: String,
        val icon: ImageVector = Icons.Default.ChevronRight,
        val onAction: () -> Unit
    ) : SettingsItem(itemId)

    /** Visual divider */
    data class Divider(val dividerId: String) : SettingsItem("divider_$dividerId")

    /** Slider item with +/- value control */
    data class Slider(
        val itemId: String,
        val label: String,
        val description: String? = null,
        val icon: ImageVector? = null,
        val value: () -> Float,
        val valueLabel: (Float) -> String = { "${(it * 100).toInt()}%" },
        val onValueChange: ((Float) -> Unit)? = null,
        val onDecrease: () -> Unit = {},
        val onIncrease: () -> Unit = {},
        val hint: String = "Use D-Pad Left/Right to adjust",
        val showStepButtons: Boolean = true
    ) : SettingsItem(itemId)

    /** Radio button selection item */
    data class Radio(
        val itemId: String,
        val label: String,
        val description: String? = null,
        val icon: ImageVector? = null,
        val isSelected: () -> Boolean,
        val onSelect: () -> Unit
    ) : SettingsItem(itemId)

    /** Text input field */
    data class TextInput(
        val itemId: String,
        val label: String,
        val value: () -> String,
        val onValueChange: (String) -> Unit,
        val placeholder: String = "",
        val isPassword: Boolean = false,
        val icon: ImageVector? = null,
        val onActivate: () -> Unit = {}
    ) : SettingsItem(itemId)

    /** Info display item (read-only) */
    data class Info(
        val itemId: String,
        val label: String,
        val icon: ImageVector? = null,
        val value: () -> String,
        val valueColor: @Composable () -> Color = { MaterialTheme.colorScheme.onSurface }
    ) : SettingsItem(itemId)

    /** Link item with description */
    data class Link(
        val itemId: String,
        val label: String,
        val description: String,
        val icon: ImageVector,
        val onAction: () -> Unit
    ) : SettingsItem(itemId)

    /** Theme selection item with preview */
    data class ThemeCard(
        val itemId: String,
        val themeName: String,
        val displayName: String,
        val isSelected: Boolean,
        val previewFile: File? = null,
        val isDefault: Boolean = false,
        val onSelect: () -> Unit
    ) : SettingsItem(itemId)

    /** Markdown content box */
    data class MarkdownBox(
        val itemId: String,
        val label: String,
        val markdown: () -> String,
        val icon: ImageVector? = null
    ) : SettingsItem(itemId)
}
