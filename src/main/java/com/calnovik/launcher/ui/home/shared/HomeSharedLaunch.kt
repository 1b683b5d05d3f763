/*
 * Builds the display choices for launching: the resolved primary display comes first with
 * isPrimary set, followed by each remaining external display in the order state lists it; other
 * non-external displays are left out, and the list is empty when no display is found.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.dualdisplay.DualDisplayState

fun buildDisplayOptions(state: DualDisplayState, defaultDisplayId: Int?): List<DisplayOption> {
    val options = mutableListOf<DisplayOption>()
    val seen = LinkedHashSet<Int>()
    // A requested display falls back only to the primary one; otherwise the first display is used as a last resort.
    val primary = if (defaultDisplayId != null) {
        state.displays.firstOrNull { it.id == defaultDisplayId }
            ?: state.primaryDisplay
    } else {
        state.primaryDisplay
            ?: state.displays.firstOrNull()
    }
    if (primary != null) {
        options.add(
            DisplayOption(
                id = primary.id, isPrimary = true, isExternal = primary.isExternal,
                displayName = primary.name.ifBlank { null }
            )
        )
        seen.add(primary.id)
    }
    // For example, displays 0 internal, 1 internal and 3 external with primary 0 give options 0
    // then 3.
    val externals = state.displays.filter { !seen.contains(it.id) && it.isExternal }
    externals.forEach {
        options.add(
            DisplayOption(
                id = it.id, isPrimary = false, isExternal = true,
                displayName = it.name.ifBlank { null }
            )
        )
        seen.add(it.id)
    }
    return options
}
