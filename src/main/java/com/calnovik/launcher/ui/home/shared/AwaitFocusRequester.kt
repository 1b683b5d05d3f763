package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Suspends until [focusRequesters] holds a [FocusRequester] for [candidateKey], then returns it.
 * Backed by `snapshotFlow`, so the lookup is re-evaluated whenever the map changes.
 *
 * If no entry for [candidateKey] ever appears, this never returns; callers should bound the
 * wait, e.g. with `withTimeoutOrNull`.
 */
internal suspend fun awaitFocusRequester(
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
    candidateKey: String,
): FocusRequester = snapshotFlow { focusRequesters[candidateKey] }
    .filterNotNull()
    .first()
