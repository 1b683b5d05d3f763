package com.calnovik.launcher.ui.home

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

/**
 * Keeps focusRequesters in step with composed tiles, so focus can be moved by ROM id only to tiles
 * that are currently on screen.
 */
internal class RomFocusRegistration(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val rom: com.calnovik.roms.RomItem,
    private val focusRequester: FocusRequester
) : (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {

    override fun invoke(
        scope: androidx.compose.runtime.DisposableEffectScope
    ): androidx.compose.runtime.DisposableEffectResult {
        focusRequesters[rom.id] = focusRequester
        return object : androidx.compose.runtime.DisposableEffectResult {
            override fun dispose() {
                // Removes by id without checking the stored value; if two live tiles shared one
                // id, disposing one would unregister the other.
                focusRequesters.remove(rom.id)
            }
        }
    }
}
