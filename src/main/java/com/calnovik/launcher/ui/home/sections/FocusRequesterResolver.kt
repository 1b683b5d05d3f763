/*
 * Picks the target of a directional focus move by looking up keys in a shared snapshot map. The
 * desired key is read from state on each call, so changes after construction take effect.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

/**
 * Resolves the FocusRequester to move focus to. Resolution order:
 * 1. desiredFocusKey
 * 2. fallbackFocusKey
 * 3. initialFocusRequester
 */
internal class FocusRequesterResolver(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val fallbackFocusKey: String?,
    private val initialFocusRequester: FocusRequester,
    private val desiredFocusKeyState: State<String?>
) : (FocusDirection) -> FocusRequester {
    override fun invoke(direction: FocusDirection): FocusRequester {
        val desiredKey = desiredFocusKeyState.value
        // A key with no registered requester falls through to the next choice, just as a null key
        // does.
        val desired = desiredKey?.let(focusRequesters::get)
        val fallback = fallbackFocusKey?.let(focusRequesters::get)
        return desired ?: fallback ?: initialFocusRequester
    }
}
