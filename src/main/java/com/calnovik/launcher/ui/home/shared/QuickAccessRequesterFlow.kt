/*
 * Suspends until a focus requester is registered under the target key, then returns that
 * requester.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class QuickAccessRequesterFlow(
    private val focusRequesters: androidx.compose.runtime.snapshots.SnapshotStateMap<String, FocusRequester>,
    private val targetKey: String,
) {
    /**
     * The map is read again after each snapshot change; nulls are skipped, and first() stops
     * collecting once a requester appears.
     */
    suspend operator fun invoke(): FocusRequester {
        return snapshotFlow(QuickAccessRequesterLookup(focusRequesters, targetKey))
            .filterNotNull()
            .first()
    }
}
