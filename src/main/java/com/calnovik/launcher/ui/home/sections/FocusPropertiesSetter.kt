@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/**
 * Entering an XMB page focuses the requester of the desired key, else the one of the
 * fallback key, else the page's initial requester. Leaving through focus search is cancelled.
 */
internal class FocusPropertiesSetter(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val fallbackFocusKey: String?,
    private val initialFocusRequester: FocusRequester,
    private val desiredFocusKey: State<String?>,
) : Function1<FocusProperties, Unit> {

    /**
     * Desired key first, then fallback key, then the initial requester. A key with no registered
     * requester falls through to the next choice.
     */
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.enter = {
            val growingRequester = desiredFocusKey.value?.let { focusRequesters[it] }
            val fallbackRequester = fallbackFocusKey?.let { focusRequesters[it] }
            growingRequester ?: fallbackRequester ?: initialFocusRequester
        }
        // Cancel keeps focus search from leaving the page.
        focusProperties.exit = { FocusRequester.Cancel }
    }
}
