/*
 * Fills a menu group with one console action for each given console, ordered by display name.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder

class ManufacturerGroup internal constructor(
    private val manufacturerConsoles: List<ConsoleDefinition>,
    private val onSelect: (String) -> Unit
) : (ContextMenuBuilder) -> Unit {

    override fun invoke(group: ContextMenuBuilder) {
        // sortedWith returns a new list, leaving the caller's order untouched. The sort is stable,
        // so equal names keep their input order.
        manufacturerConsoles.sortedWith(DisplayNameComparator()).forEach { console ->
            group.addConsoleAction(console, onSelect)
        }
    }
}
