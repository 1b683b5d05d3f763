/*
 * Holds one quick-access slot: a fixed id and an observable, possibly empty shortcut, which only
 * assignShortcut replaces so that Compose recomposes.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class QuickAccessSlotState(
    val id: String,
    shortcut: QuickAccessShortcutItem?,
) {
    var shortcut by mutableStateOf(shortcut)
        private set

    fun assignShortcut(value: QuickAccessShortcutItem?) {
        shortcut = value
    }
}
