package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

// Suspends until a focus requester has been registered under finalKey.
suspend fun awaitFocusRequester(
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
    finalKey: String,
): FocusRequester =
    snapshotFlow {
        // Reading the map inside snapshotFlow re-runs this lookup whenever the map changes, so a
        // later registration resumes the caller.
        focusRequesters[finalKey]
    }.filterNotNull()
        .first()
