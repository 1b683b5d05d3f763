/*
 * Suspends until the snapshot map holds a focus requester for the given key, re-reading it on each
 * snapshot change and returning the first non-null value.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal suspend fun awaitFocusRequester(
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
    grabbed: String,
): FocusRequester = snapshotFlow { focusRequesters[grabbed] }
    .filterNotNull()
    .first()
