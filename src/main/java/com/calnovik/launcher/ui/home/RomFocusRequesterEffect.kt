package com.calnovik.launcher.ui.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

import com.calnovik.roms.RomItem

/**
 * DisposableEffect lambda that registers the ROM's FocusRequester in the registry
 * and returns a cleanup object that unregisters it when disposed.
 * Receives: (DisposableEffectScope).
 * Returns: FocusRequesterDisposable for cleanup.
 */
internal class RomFocusRequesterEffect(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val rom: RomItem,
    private val focusRequester: FocusRequester,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * Each run puts this tile's requester into the shared map under rom.id, replacing any earlier
     * entry. The returned object removes it on dispose, so the map holds an entry only while the
     * effect is active.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Register this ROM's focus requester under its id.
        focusRequesters[rom.id] = focusRequester
        // The cleanup captures the same map and ROM. Removal therefore always targets the id that
        // was registered here.
        return FocusRequesterDisposable(focusRequesters, rom)
    }
}
