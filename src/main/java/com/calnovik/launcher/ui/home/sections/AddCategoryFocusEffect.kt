/*
 * Registers the add-category tile's focus requester in a shared map when a DisposableEffect
 * starts, and returns a disposer that undoes the registration when the effect ends.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

internal class AddCategoryFocusEffect(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val initialFocusRequester: FocusRequester,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // This overwrites any requester already stored under the key, so the most recently started
        // effect owns the entry.
        focusRequesters["add-category"] = initialFocusRequester
        // The disposer removes the entry only while it still holds this exact requester.
        return AddCategoryFocusRequesterDisposer(
            focusRequesters = focusRequesters,
            initialFocusRequester = initialFocusRequester,
        )
    }
}
