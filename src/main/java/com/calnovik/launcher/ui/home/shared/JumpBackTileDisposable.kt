/*
 * Cleanup for the jump-back tile's effect: when the effect leaves composition it drops the
 * "jump-back" entry from the shared focus-requester map.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

class JumpBackTileDisposable(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val initialFocusRequester: FocusRequester,
) : DisposableEffectResult {
    override fun dispose() {
        // Only unregister if no newer requester has replaced this one
        if (focusRequesters["jump-back"] === initialFocusRequester) {
            focusRequesters.remove("jump-back")
        }
    }
}
