/*
 * Effect cleanup for a quick-access shortcut: on disposal it removes the shortcut's key from the
 * shared focus-requester map, but only while that key still maps to this exact requester instance.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.ui.home.QuickAccessShortcutItem
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

internal class ShortcutSlotDisposable(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val shortcut: QuickAccessShortcutItem,
    private val focusRequester: FocusRequester,
) : DisposableEffectResult {
    override fun dispose() {
        // Without this check, disposing an old slot would erase a newer requester already
        // registered under the same key.
        if (focusRequesters[shortcut.key] === focusRequester) {
            focusRequesters.remove(shortcut.key)
        }
    }
}
