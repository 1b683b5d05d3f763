/*
 * Tracks which installed app or ROM is being edited, as Compose state. Composables that read these
 * targets recompose when a target changes.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnovik.apps.InstalledApp
import com.calnovik.roms.RomItem

class HomeDialogState {
    var editingAppTarget by mutableStateOf<InstalledApp?>(null)
    var editingRomTarget by mutableStateOf<RomItem?>(null)

    /**
     * Resets both targets together.
     */
    fun clearEditingTargets() {
        editingAppTarget = null
        editingRomTarget = null
    }

    val hasBlockingDialog: Boolean
        get() = false
}
