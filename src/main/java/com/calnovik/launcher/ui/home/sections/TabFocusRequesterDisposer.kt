/*
 * Removes a tab's focus requester from the shared map when its effect is disposed.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import com.calnovik.launcher.state.BrowserTabState

class TabFocusRequesterDisposer(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val tab: BrowserTabState,
    private val effectiveFocusRequester: FocusRequester,
) : DisposableEffectResult {
    override fun dispose() {
        // This is a reference-identity check. If a newer effect stored a different requester under
        // the same id, that entry is left in place.
        if (focusRequesters[tab.id] === effectiveFocusRequester) {
            focusRequesters.remove(tab.id)
        }
    }
}
