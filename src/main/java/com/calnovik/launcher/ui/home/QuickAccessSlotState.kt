/*
 * One slot's fixed id plus an observable shortcut that may be empty.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class QuickAccessSlotState(
    val id: String,
    shortcut: QuickAccessShortcutItem?,
) {
    /**
     * Compose state, so reassigning it recomposes readers; outside writes go through
     * assignShortcut.
     */
    var shortcut by mutableStateOf(shortcut)
        private set

    fun assignShortcut(value: QuickAccessShortcutItem?) {
        shortcut = value
    }
}
