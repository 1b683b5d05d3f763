/*
 * Deferred lookup of the focus requester stored under one key in a shared snapshot map.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

internal class FocusRequesterLookup(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val targetKey: String,
) : () -> FocusRequester? {
    /**
     * Yields null until a requester is present under targetKey, and each call reads the map's
     * current contents.
     */
    override fun invoke(): FocusRequester? = focusRequesters[targetKey]
}
