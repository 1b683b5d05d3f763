/*
 * Picks where focus lands when entering a container by reading the desired key from observable
 * state at entry time and looking it up among the registered requesters.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

internal class FocusEnterResolver(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val fallbackFocusKey: String?,
    private val showAddCategoryButton: Boolean,
    private val initialFocusRequester: FocusRequester,
    private val desiredFocusKey: State<String?>,
) : (FocusDirection) -> FocusRequester {
    // Prefers the desired key, then the fallback key, then the initial requester.
    override fun invoke(focusDirection: FocusDirection): FocusRequester {
        // A key with no registered requester yields null, so a missing or stale key falls through
        // to the next choice.
        val direct = desiredFocusKey.value?.let { focusRequesters[it] }
        val fallback = fallbackFocusKey?.let { focusRequesters[it] }
        return direct ?: fallback ?: if (showAddCategoryButton) {
            initialFocusRequester
        } else {
            initialFocusRequester
        }
    }
}
