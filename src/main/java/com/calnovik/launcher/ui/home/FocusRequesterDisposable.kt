/*
 * Effect cleanup that removes a ROM's focus requester from the shared map when the effect is
 * disposed.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

import com.calnovik.roms.RomItem

class FocusRequesterDisposable(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val rom: RomItem
) : DisposableEffectResult {
    override fun dispose() {
        // The entry is removed by id, whatever requester is stored there at that moment.
        focusRequesters.remove(rom.id)
    }
}
