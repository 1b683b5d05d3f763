package com.calnovik.launcher.ui.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import com.calnovik.roms.RomItem

/**
 * Does the same register-and-remove step as the inline DisposableEffect in RomItemCarouselContent,
 * as a reusable effect object.
 */
private class RomFocusRequesterEffect(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val rom: RomItem,
    private val focusRequester: FocusRequester
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        focusRequesters[rom.id] = focusRequester
        return scope.onDispose {
            // Removes by rom.id without checking the stored value, so whatever requester is then
            // under that id is dropped too.
            focusRequesters.remove(rom.id)
        }
    }
}
