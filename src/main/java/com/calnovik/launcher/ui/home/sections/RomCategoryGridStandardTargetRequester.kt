/*
 * Looks up the focus requester stored under one key in a snapshot-state map.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

private class RomCategoryGridStandardTargetRequester(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val focusKey: String
) : () -> FocusRequester? {
    /**
     * Null until a requester is put under the key.
     */
    override fun invoke(): FocusRequester? = focusRequesters[focusKey]
}
