package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.InlineEditorState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState

/**
 * Packages every piece of state the inline ROM search editor touches, so the whole set can be
 * handed around as one no-argument action instead of a capturing lambda.
 */
internal class RomSearchInlineAction(
    private val sharedState: HomeSharedState,
    private val inlineAcceptLabel: String,
    private val clearSearchLabel: String,
    private val romSearchDraft: MutableState<String>,
    private val romSearchOriginalDraft: MutableState<String>,
    private val previousContextMenuState: MutableState<ContextMenuSnapshot?>,
    private val contextMenuTitle: MutableState<String?>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>>,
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
    /**
     * Each call passes the same held references, so repeated invocations act on the current values
     * of the shared state, not on copies taken at construction.
     */
    override fun invoke() {
        showRomSearchInline(
            sharedState = sharedState,
            inlineAcceptLabel = inlineAcceptLabel,
            clearSearchLabel = clearSearchLabel,
            romSearchDraft = romSearchDraft,
            romSearchOriginalDraft = romSearchOriginalDraft,
            previousContextMenuState = previousContextMenuState,
            contextMenuTitle = contextMenuTitle,
            contextMenuContextualOverride = contextMenuContextualOverride,
            showSystemContextMenuActions = showSystemContextMenuActions,
            contextMenuFocusedIndex = contextMenuFocusedIndex,
            showContextMenu = showContextMenu,
            inlineEditorState = inlineEditorState,
            contextMenuFocusKey = contextMenuFocusKey,
            callbacks = callbacks,
            isSearchActive = isSearchActive,
            showRomSearchDialog = showRomSearchDialog,
            contextMenuJustClosed = contextMenuJustClosed
        )
    }
}
