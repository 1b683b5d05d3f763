/*
 * Cleans up the "add-category" entry of a shared focus requester map when its DisposableEffect
 * ends.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

class RomCategoryGridAddCategoryDisposable(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val initialFocusRequester: FocusRequester,
) : DisposableEffectResult {
    override fun dispose() {
        // Identity check: if a later effect has stored a different requester under this key, that
        // newer entry is left in place.
        if (focusRequesters["add-category"] === initialFocusRequester) {
            focusRequesters.remove("add-category")
        }
    }
}
