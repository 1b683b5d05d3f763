/*
 * Returns the focus requester mapped to the target key, or null when absent; reading the snapshot
 * map lets snapshotFlow track it.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.ui.focus.FocusRequester

internal class QuickAccessRequesterLookup(
    private val focusRequesters: androidx.compose.runtime.snapshots.SnapshotStateMap<String, FocusRequester>,
    private val targetKey: String,
) : () -> FocusRequester? {
    override fun invoke(): FocusRequester? {
        return focusRequesters[targetKey]
    }
}
