package com.calnovik.launcher.ui.home.dialog.contextMenu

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
