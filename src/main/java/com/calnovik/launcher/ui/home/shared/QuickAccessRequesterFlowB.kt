/*
 * Waits until the snapshot map holds a focus requester under the target key and returns that
 * requester.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class QuickAccessRequesterFlowB(
    private val focusRequesters: androidx.compose.runtime.snapshots.SnapshotStateMap<String, FocusRequester>,
    private val targetKey: String,
) {
    /**
     * This call stays suspended while the key is missing or mapped to null, then completes with
     * the first requester found.
     */
    suspend operator fun invoke(): FocusRequester {
        return snapshotFlow(QuickAccessRequesterLookupB(focusRequesters, targetKey))
            .filterNotNull()
            .first()
    }
}
