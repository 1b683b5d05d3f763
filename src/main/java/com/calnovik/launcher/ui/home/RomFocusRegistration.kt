/*
 * Keeps a ROM's FocusRequester in a shared map under its id while a DisposableEffect is active,
 * and removes that id when the effect is disposed.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import com.calnovik.roms.RomItem

internal class RomFocusRegistration(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val rom: RomItem,
    private val focusRequester: FocusRequester
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        focusRequesters[rom.id] = focusRequester
        return object : DisposableEffectResult {
            override fun dispose() {
                // The removal is by id alone, so it deletes whatever requester is stored under
                // that id at dispose time.
                focusRequesters.remove(rom.id)
            }
        }
    }
}
