package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

/** Removes the focus registration only if another owner has not replaced it. */
class AddCategoryFocusRequesterDisposer(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val initialFocusRequester: FocusRequester,
) : DisposableEffectResult {
    override fun dispose() {
        // Identity check, not equality: if a later effect has already stored a different requester
        // under this key, that newer registration must survive this disposal.
        if (focusRequesters["add-category"] === initialFocusRequester) {
            focusRequesters.remove("add-category")
        }
    }
}
