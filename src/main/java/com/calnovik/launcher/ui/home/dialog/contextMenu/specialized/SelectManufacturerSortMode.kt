/*
 * Turns a sort-mode change handler into a zero-argument action that always passes
 * ConsoleSortMode.Manufacturer to it.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.dialog.addConsole.ConsoleSortMode

internal class SelectManufacturerSortMode(private val onSortModeChange: (ConsoleSortMode) -> Unit) : () -> Unit {
    override fun invoke() = onSortModeChange(ConsoleSortMode.Manufacturer)
}
