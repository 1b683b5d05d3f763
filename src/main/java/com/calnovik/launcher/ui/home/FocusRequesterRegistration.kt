/*
 * DisposableEffect body that stores a ROM's focus requester in the shared map under the ROM id. It
 * returns a cleanup that removes that entry again on dispose.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

import com.calnovik.roms.RomItem

private class FocusRequesterRegistration(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val rom: RomItem,
    private val focusRequester: FocusRequester
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The assignment replaces any requester already stored under the same id.
        focusRequesters[rom.id] = focusRequester
        return FocusRequesterDisposable(focusRequesters, rom)
    }
}
