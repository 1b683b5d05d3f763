package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

/** Registers and cleans up the "add-category" FocusRequester in the shared map. */
internal class AddCategoryFocusEffect(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val initialFocusRequester: FocusRequester
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // Overwrites any requester already registered under this key.
        focusRequesters["add-category"] = initialFocusRequester
        return disposableEffectScope.onDispose {
            // Removes the entry only if it still holds this requester, so a newer registration
            // under the same key survives this disposal.
            if (focusRequesters["add-category"] == initialFocusRequester) {
                focusRequesters.remove("add-category")
            }
        }
    }
}
