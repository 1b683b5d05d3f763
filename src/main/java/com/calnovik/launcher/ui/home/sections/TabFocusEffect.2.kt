package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import com.calnovik.launcher.state.BrowserTabState

/**
 * Registers a tab's requester under its id while the effect is active.
 */
internal class TabFocusEffect(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val tab: BrowserTabState,
    private val effectiveFocusRequester: FocusRequester
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    operator override fun invoke(
        scope: DisposableEffectScope
    ): DisposableEffectResult {
        focusRequesters[tab.id] = effectiveFocusRequester
        return scope.onDispose {
            // Identity check keeps a later registration for the same id from being removed when
            // this effect is disposed.
            if (focusRequesters[tab.id] === effectiveFocusRequester) {
                focusRequesters.remove(tab.id)
            }
        }
    }
}
