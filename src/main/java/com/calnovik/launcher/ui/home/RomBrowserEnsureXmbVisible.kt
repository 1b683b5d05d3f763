/*
 * Fetches the ROM at nextIndex and passes that index, the ROM's id, the key's repeat count and the
 * focus requester map to xmbScrollAndFocus.
 */
package com.calnovik.launcher.ui.home

import android.view.KeyEvent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

import com.calnovik.launcher.ui.home.sections.xmbScrollAndFocus
import com.calnovik.roms.RomItem

internal suspend fun ensureRomVisibleInXmb(
    xmbState: LazyListState,
    displayedRoms: List<RomItem>,
    scope: ColumnScope,
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
    nextIndex: Int,
    event: KeyEvent,
) {
    // An index outside displayedRoms returns early, so nothing scrolls or takes focus.
    val target = displayedRoms.getOrNull(nextIndex) ?: return
    xmbScrollAndFocus(xmbState, nextIndex, event.repeatCount, focusRequesters, target.id)
}
