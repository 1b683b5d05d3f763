/*
 * Undoes a tab's registration in the shared focus-requester map when its effect leaves
 * composition.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

import com.calnovik.launcher.state.BrowserTabState

internal class TabFocusRequesterDisposable(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val tab: BrowserTabState,
    private val effectiveFocusRequester: FocusRequester,
) : DisposableEffectResult {
    override fun dispose() {
        // The identity check leaves in place a different requester that a newer effect stored
        // under the same id, so a late dispose cannot remove it.
        if (focusRequesters[tab.id] === effectiveFocusRequester) {
            focusRequesters.remove(tab.id)
        }
    }
}
