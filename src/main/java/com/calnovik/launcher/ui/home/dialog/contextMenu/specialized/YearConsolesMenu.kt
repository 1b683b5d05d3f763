package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder

/**
 * Specialized context menu builder for a per-year console submenu.
 *
 * Adds an action for each of the given consoles, sorted by display name.
 *
 * @property yearConsoles List of year-filtered consoles to display.
 * @property onSelect Callback to invoke when a console is selected.
 */
internal class YearConsolesMenu(
    private val yearConsoles: List<ConsoleDefinition>,
    private val onSelect: (String) -> Unit,
) : (ContextMenuBuilder) -> Unit {
    
    /**
     * The input list is never reordered because sortedWith returns a new list. Actions are added
     * in sorted order, so menu order follows display name, and an empty list adds no actions.
     */
    override fun invoke(trigger: ContextMenuBuilder) {
        yearConsoles
            .sortedWith(YearConsoleNameComparator())
            .forEach { console ->
                trigger.addConsoleAction(console, onSelect)
            }
    }
}
