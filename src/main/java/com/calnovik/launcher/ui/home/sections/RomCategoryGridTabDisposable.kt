/*
 * Removes a tab's focus requester from the shared map, under the tab's id, when that tab cell's
 * DisposableEffect ends.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

import com.calnovik.launcher.state.BrowserTabState

class RomCategoryGridTabDisposable(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val tab: BrowserTabState,
    private val effectiveFocusRequester: FocusRequester,
) : DisposableEffectResult {
    override fun dispose() {
        // Reference comparison leaves the entry alone if another effect has already stored a
        // different requester under this id.
        if (focusRequesters[tab.id] === effectiveFocusRequester) {
            focusRequesters.remove(tab.id)
        }
    }
}
