/*
 * Suspends until the map holds a focus requester under the target key, then returns that
 * requester.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

// Suspends until a requester is registered under the target key.
private suspend fun `romCategoryGridStandardRequester`(
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
    targetKey: String
): FocusRequester {
    // The map is read inside snapshotFlow, so each change re-reads the key; nulls are dropped, and
    // first() returns the first requester found.
    return snapshotFlow(RomCategoryGridStandardRequesterLookup(focusRequesters, targetKey))
        .filterNotNull()
        .first()
}
