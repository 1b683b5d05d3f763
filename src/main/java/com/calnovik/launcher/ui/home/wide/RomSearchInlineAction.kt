/*
 * Opens the inline ROM search editor from the context menu by wiring this class's Compose state
 * holders into showRomSearchInlineEditor as getter, setter and action lambdas. The editor gets the
 * current query from the shared browser state, a way to save and restore the context menu around
 * itself, and a route that applies a finished query through HomeScreenRuntimeHost.applyRomSearch.
 * The caller that builds this action owns all of the state, and the class only reads and writes it
 * when the lambdas run.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost
import com.calnovik.launcher.ui.home.InlineEditorState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.pushContextMenuSnapshot
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.restoreContextMenuSnapshot
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.showRomSearchInlineEditor
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState

/**
 * Holds no state of its own; every constructor parameter is either a label or a holder shared with
 * the home screen.
 */
internal class RomSearchInlineAction(
    private val sharedState: HomeSharedState,
    private val inlineAcceptLabel: String,
    private val clearSearchLabel: String,
    private val romSearchDraft: MutableState<String>,
    private val romSearchOriginalDraft: MutableState<String>,
    private val previousContextMenuState: MutableState<ContextMenuSnapshot?>,
    private val contextMenuTitle: MutableState<String?>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActions: MutableState<Boolean>,
    private val contextMenuFocusedIndex: MutableIntState,
    private val showContextMenu: MutableState<Boolean>,
    private val inlineEditorState: MutableState<InlineEditorState?>,
    private val contextMenuFocusKey: MutableState<Int>,
    private val callbacks: HomeSharedCallbacks,
    private val isSearchActive: MutableState<Boolean>,
    private val showRomSearchDialog: MutableState<Boolean>,
    private val contextMenuJustClosed: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The current query is read once when invoke runs, but the lambdas read their holders only
        // when the editor calls them, so they see values written after the editor opened.
        showRomSearchInlineEditor(
            currentQuery = sharedState.browserState.searchQuery,
            romSearchDraftProvider = { romSearchDraft.value },
            setRomSearchDraft = { romSearchDraft.value = it },
            setRomSearchOriginalDraft = { romSearchOriginalDraft.value = it },
            pushContextMenuState = {
                pushContextMenuSnapshot(
                    current = previousContextMenuState.value,
                    setCurrent = { previousContextMenuState.value = it },
                    title = contextMenuTitle.value.orEmpty(),
                    override = contextMenuContextualOverride.value,
                    showSystem = showSystemContextMenuActions.value,
                    focusedIndex = contextMenuFocusedIndex.intValue,
                )
            },
            restoreContextMenuState = {
                restoreContextMenuSnapshot(
                    current = previousContextMenuState.value,
                    setCurrent = { previousContextMenuState.value = it },
                ) { snapshot ->
                    contextMenuTitle.value = snapshot.title
                    // The snapshot restored here is built by the push lambda above from title,
                    // override, system flag and focused index; a null title was stored as an empty
                    // string by orEmpty, so it comes back empty.
                    contextMenuContextualOverride.value = snapshot.override
                    showSystemContextMenuActions.value = snapshot.showSystem
                    contextMenuFocusedIndex.intValue = snapshot.focusedIndex
                    // The snapshot carries no visibility flag, so restoring always reopens the
                    // menu.
                    showContextMenu.value = true
                }
            },
            setInlineEditorState = { inlineEditorState.value = it },
            setContextMenuContextualOverride = { contextMenuContextualOverride.value = it },
            setShowSystemContextMenuActions = { showSystemContextMenuActions.value = it },
            setShowContextMenu = { showContextMenu.value = it },
            bumpContextMenuFocusKey = { contextMenuFocusKey.value += 1 },
            inlineAcceptLabel = inlineAcceptLabel,
            clearSearchLabel = clearSearchLabel,
            applyRomSearch = { query ->
                HomeScreenRuntimeHost.applyRomSearch(
                    callbacks = callbacks,
                    romSearchDraft = romSearchDraft,
                    isSearchActive = isSearchActive,
                    showContextMenu = showContextMenu,
                    showRomSearchDialog = showRomSearchDialog,
                    contextMenuJustClosed = contextMenuJustClosed,
                    value = query,
                )
            },
        )
    }
}
