/*
 * Gives the focus requester registered under the target key, or null until one is added to the
 * snapshot map.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.ui.focus.FocusRequester

internal class QuickAccessRequesterLookupB(
    private val focusRequesters: androidx.compose.runtime.snapshots.SnapshotStateMap<String, FocusRequester>,
    private val targetKey: String,
) : () -> FocusRequester? {
    override fun invoke(): FocusRequester? {
        return focusRequesters[targetKey]
    }
}
