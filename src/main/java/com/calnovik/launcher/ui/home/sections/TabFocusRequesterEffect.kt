/*
 * Runs as a DisposableEffect body: it stores a tab's focus requester in the shared map under the
 * tab id and returns a disposer that removes that exact entry again.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

import com.calnovik.launcher.state.BrowserTabState

internal class TabFocusRequesterEffect(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val tab: BrowserTabState,
    private val effectiveFocusRequester: FocusRequester,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // This overwrites any requester already stored for this id, so the most recent effect
        // wins. The disposer removes an entry only if it still holds this same instance.
        focusRequesters[tab.id] = effectiveFocusRequester
        return TabFocusRequesterDisposable(focusRequesters, tab, effectiveFocusRequester)
    }
}
