/*
 * Adapts a single String callback onto HomeScreenRuntimeHost.applyRomSearch, holding the shared
 * callbacks and the five Compose state holders that call needs.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class RomSearchValueHandler(
    private val callbacks: HomeSharedCallbacks,
    private val romSearchDraft: MutableState<String>,
    private val isSearchActive: MutableState<Boolean>,
    private val showContextMenu: MutableState<Boolean>,
    private val showRomSearchDialog: MutableState<Boolean>,
    private val contextMenuJustClosed: MutableState<Boolean>,
) : kotlin.Function1<String, Unit> {

    /**
     * Every call passes the same MutableState instances, so applyRomSearch receives the very state
     * objects the creator of this handler holds, not copies.
     */
    override fun invoke(value: String) {
        HomeScreenRuntimeHost.applyRomSearch(
            callbacks = callbacks,
            romSearchDraft = romSearchDraft,
            isSearchActive = isSearchActive,
            showContextMenu = showContextMenu,
            showRomSearchDialog = showRomSearchDialog,
            contextMenuJustClosed = contextMenuJustClosed,
            value = value,
        )
    }
}
