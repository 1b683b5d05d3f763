/*
 * Body of a disposable effect that registers a focus requester under a key in a shared map and
 * removes that entry when the effect is disposed.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

private class RetroAchievementsFocusRegistration(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val key: String,
    private val focusRequester: FocusRequester
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(@Suppress("UNUSED_PARAMETER") scope: DisposableEffectScope): DisposableEffectResult {
            focusRequesters[key] = focusRequester
            return object : DisposableEffectResult {
                override fun dispose() {
                    // Removal goes by key alone, so a requester registered later under the same
                    // key is removed as well.
                    focusRequesters.remove(key)
                }
            }
    }
}
