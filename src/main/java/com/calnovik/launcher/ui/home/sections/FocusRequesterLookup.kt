/*
 * Looks up the focus requester stored under one fixed key in a snapshot state map, returning null
 * when there is no entry.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

private class FocusRequesterLookup(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val focusKey: String
) : () -> FocusRequester? {
    override fun invoke(): FocusRequester? {
        return focusRequesters[focusKey]
    }
}
