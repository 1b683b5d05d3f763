package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

/**
 * A [() -> FocusRequester?] that looks up the [FocusRequester] registered for [finalKey] in
 * [focusRequesters]. Because the map is snapshot state, reading it inside `snapshotFlow`
 * re-runs the lookup whenever the map changes.
 */
internal class FocusRequesterGetter(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val finalKey: String?,
) : () -> FocusRequester? {
    /**
     * A null finalKey is passed straight to the map lookup; since keys are non-null strings, it
     * finds no entry and the getter returns null.
     */
    override fun invoke(): FocusRequester? = focusRequesters[finalKey]
}
