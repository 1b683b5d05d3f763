/*
 * Sets a container's focus behaviour: entry goes through a resolver built from the key map,
 * fallback key and desired-key state, and exit is cancelled.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

import kotlin.Unit

internal class FocusPropertiesSetup(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val fallbackFocusKey: String?,
    private val showAddCategoryButton: Boolean,
    private val initialFocusRequester: FocusRequester,
    private val desiredFocusKey: State<String?>,
) : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        // A new resolver is built on each call, but it reads the desired key only when focus
        // actually enters.
        focusProperties.enter = FocusEnterResolver(
            focusRequesters,
            fallbackFocusKey,
            showAddCategoryButton,
            initialFocusRequester,
            desiredFocusKey,
        )

        focusProperties.exit = FocusExitCancel
    }
}
