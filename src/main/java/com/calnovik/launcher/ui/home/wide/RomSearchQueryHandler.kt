/*
 * Applies a typed ROM search query, passed on unchanged, as a single-argument function object.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.applyRomSearch
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Shares its constructor parameters with ClearRomSearchAction and with the applyRomSearch lambda
 * in RomSearchInlineAction, so all three search entry points update the same state holders.
 */
internal class RomSearchQueryHandler(
    private val callbacks: HomeSharedCallbacks,
    private val romSearchDraft: MutableState<String>,
    private val isSearchActive: MutableState<Boolean>,
    private val showContextMenu: MutableState<Boolean>,
    private val showRomSearchDialog: MutableState<Boolean>,
    private val contextMenuJustClosed: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(query: String) {
        // An empty query takes exactly the same call as ClearRomSearchAction.
        applyRomSearch(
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
