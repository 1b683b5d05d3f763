package com.calnovik.launcher.ui.home

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

/**
 * Lambda reads the map on each call, returning null while no requester is registered for targetId.
 */
private fun focusRequesterLookup(
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
    targetId: String,
) = { focusRequesters[targetId] }
