/*
 * Returns the focus requester stored under one fixed key, or null while the snapshot map has no
 * entry for that key.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.ui.focus.FocusRequester

internal class CandidateRequesterLookup(
    private val focusRequesters: androidx.compose.runtime.snapshots.SnapshotStateMap<String, FocusRequester>,
    private val candidateKey: String,
) : () -> FocusRequester? {
    override fun invoke(): FocusRequester? {
        return focusRequesters[candidateKey]
    }
}
