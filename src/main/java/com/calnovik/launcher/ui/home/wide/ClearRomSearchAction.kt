/*
 * Wraps a ROM search reset as a no-argument function object, so it fits any slot typed () -> Unit.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.applyRomSearch
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class ClearRomSearchAction(
    private val callbacks: HomeSharedCallbacks,
    private val romSearchDraft: MutableState<String>,
    private val isSearchActive: MutableState<Boolean>,
    private val showContextMenu: MutableState<Boolean>,
    private val showRomSearchDialog: MutableState<Boolean>,
    private val contextMenuJustClosed: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Takes the same applyRomSearch path as RomSearchQueryHandler but with value fixed to an
        // empty string, so clearing and a typed query update the same five state holders.
        applyRomSearch(
            callbacks = callbacks,
            romSearchDraft = romSearchDraft,
            isSearchActive = isSearchActive,
            showContextMenu = showContextMenu,
            showRomSearchDialog = showRomSearchDialog,
            contextMenuJustClosed = contextMenuJustClosed,
            value = ""
        )
    }
}
