/*
 * Singleton sort-mode change handler that discards whatever mode it receives and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.dialog.addConsole.ConsoleSortMode

internal object IgnoreSortModeChange : (ConsoleSortMode) -> Unit {
    override fun invoke(it: ConsoleSortMode) {}
}
