/*
 * Forwards a search string to HomeScreenRuntimeHost.applyRomSearch as a (String) -> Unit, together
 * with the captured callbacks, draft text and dialog, menu and search flags.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class RomSearchQueryHandler(
    private val callbacks: HomeSharedCallbacks,
    private val romSearchDraft: MutableState<String>,
    private val isSearchActive: MutableState<Boolean>,
    private val showContextMenu: MutableState<Boolean>,
    private val showRomSearchDialog: MutableState<Boolean>,
    private val contextMenuJustClosed: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(query: String) {
        // The query goes in as value, unchanged; this handler does no trimming or empty check of
        // its own.
        HomeScreenRuntimeHost.applyRomSearch(
            callbacks = callbacks,
            romSearchDraft = romSearchDraft,
            isSearchActive = isSearchActive,
            showContextMenu = showContextMenu,
            showRomSearchDialog = showRomSearchDialog,
            contextMenuJustClosed = contextMenuJustClosed,
            value = query
        )
    }
}
