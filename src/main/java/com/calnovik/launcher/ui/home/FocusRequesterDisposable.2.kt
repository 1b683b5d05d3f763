package com.calnovik.launcher.ui.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

import com.calnovik.roms.RomItem

/**
 * Cleanup DisposableEffectResult that removes the ROM's FocusRequester from the
 * SnapshotStateMap registry when the effect is disposed.
 * Receives: captured focusRequesters map and the ROM to remove.
 */
class FocusRequesterDisposable(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val rom: RomItem,
) : DisposableEffectResult {
    /**
     * Removes the entry by rom.id whatever the current value is. If another tile has registered a
     * requester under the same id, disposing this one drops that entry too.
     */
    override fun dispose(): Unit {
        // Unregister this ROM's focus requester
        focusRequesters.remove(rom.id)
    }
}
