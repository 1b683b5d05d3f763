/*
 * Wraps the lookup of one key in a snapshot-state map so it can be observed as state.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

internal class RomCategoryGridStandardRequesterLookup(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val targetKey: String
) : () -> FocusRequester? {
    /**
     * Returns null while no requester is registered under the key.
     */
    override fun invoke(): FocusRequester? = focusRequesters[targetKey]
}
