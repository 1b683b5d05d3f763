package com.calnovik.launcher.ui.home.dialog

import androidx.compose.ui.graphics.vector.ImageVector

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
    // The builder runs exactly once here, and the group's lambda returns that fixed list, so
    // children are not rebuilt when the group is read.
    b.builder()
    val items = b.build()
    return SettingsItem.Group(id, title, icon, { items })
}

/**
 * Item IDs in display order, descending into expanded groups.
 * Dividers and markdown boxes are skipped.
 */
fun flattenSettingsItems(items: List<SettingsItem>, expandedGroups: Set<String>): List<String> {
    val result = mutableListOf<String>()
    for (item in items) {
        when (item) {
            is SettingsItem.Divider, is SettingsItem.MarkdownBox -> continue
            else -> {
                result.add(item.id)
                if (item is SettingsItem.Group) {
                    // Expansion is keyed by groupId, not id, so expandedGroups must hold groupId
                    // values.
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
        val groupId = id.removePrefix("group_")
        val newGroups = if (expandedGroups.contains(groupId)) expandedGroups - groupId else expandedGroups + groupId
        onExpandedGroupsChange(newGroups)
        return true
    }

    val item = findSettingsItem(items, id) ?: return false
    when (item) {
        is SettingsItem.Toggle -> { item.onToggle(); return true }
        is SettingsItem.Radio -> { item.onSelect(); return true }
        is SettingsItem.Action -> { item.onAction(); return true }
        is SettingsItem.Link -> { item.onAction(); return true }
        is SettingsItem.TextInput -> {
            // The text-input callback runs before the item's own onActivate.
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
