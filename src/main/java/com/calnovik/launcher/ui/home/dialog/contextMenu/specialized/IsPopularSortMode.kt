/*
 * Predicate that reports whether the sort mode captured at construction is Popular; its answer
 * never changes afterward.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.dialog.addConsole.ConsoleSortMode

internal class IsPopularSortMode(private val sortMode: ConsoleSortMode) : () -> Boolean {
    override fun invoke() = sortMode == ConsoleSortMode.Popular
}
