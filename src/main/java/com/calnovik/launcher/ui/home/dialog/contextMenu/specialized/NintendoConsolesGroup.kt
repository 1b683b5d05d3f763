/*
 * Fills a menu group with one console action for each console in the nintendo list, ordered by
 * long name.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder

class NintendoConsolesGroup internal constructor(
    private val nintendo: List<ConsoleDefinition>,
    private val onSelect: (String) -> Unit
) : (ContextMenuBuilder) -> Unit {

    override fun invoke(group: ContextMenuBuilder) {
        // A short name is never used here, so an empty long name sorts first. sortedWith returns a
        // new list, and the sort is stable.
        nintendo.sortedWith(NintendoLongNameComparator()).forEach { console ->
            group.addConsoleAction(console, onSelect)
        }
    }
}
