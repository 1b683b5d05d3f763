/*
 * Registers a tab tile's focus requester under the tab's id in a shared map when a
 * DisposableEffect starts. It then returns a TabFocusRequesterDisposer that removes the entry when
 * the effect ends.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import com.calnovik.launcher.state.BrowserTabState

internal class TabFocusEffect(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val tab: BrowserTabState,
    private val effectiveFocusRequester: FocusRequester,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // This replaces any requester already stored for the id, so the latest started effect owns
        // the entry.
        focusRequesters[tab.id] = effectiveFocusRequester
        return TabFocusRequesterDisposer(
            focusRequesters = focusRequesters,
            tab = tab,
            effectiveFocusRequester = effectiveFocusRequester,
        )
    }
}
