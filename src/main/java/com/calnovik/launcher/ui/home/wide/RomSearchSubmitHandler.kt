/*
 * Adapts applyRomSearch to a (String) -> Unit submit callback. The submitted query goes in as
 * value, together with the callbacks and the five state holders captured at construction. The host
 * function therefore sees both the submitted text and the romSearchDraft holder.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.applyRomSearch
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class RomSearchSubmitHandler(
    private val callbacks: HomeSharedCallbacks,
    private val romSearchDraft: MutableState<String>,
    private val isSearchActive: MutableState<Boolean>,
    private val showContextMenu: MutableState<Boolean>,
    private val showRomSearchDialog: MutableState<Boolean>,
    private val contextMenuJustClosed: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(query: String) {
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
