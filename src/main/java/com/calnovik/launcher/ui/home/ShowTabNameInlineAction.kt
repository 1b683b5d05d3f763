/*
 * Opens the tab-name inline editor from a zero-argument callback. invoke hands
 * showTabNameInlineEditor a set of small lambdas that read or write the captured Compose state.
 * These cover the tab-name drafts, the context-menu title, override, system-action flag, focus
 * index, focus key and visibility, and the inline editor state. The editor therefore works only
 * through those lambdas and never holds the state objects directly. The push lambda saves the
 * current menu onto contextMenuStack, and the restore lambda pops it back into the same holders.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.pushContextMenuSnapshot
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.showTabNameInlineEditor
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Zero-argument adapter over showTabNameInlineEditor, usable directly as a menu
 * action callback. The two labels are plain strings fixed at construction, so they are read once
 * when this object is built; a change of locale or text afterwards needs a new instance.
 */
internal class ShowTabNameInlineAction(
    private val addTabSetNameLabel: String,
    private val inlineAcceptLabel: String,
    private val callbacks: HomeSharedCallbacks,
    private val tabNameDraft: MutableState<String>,
    private val tabNameOriginalDraft: MutableState<String>,
    private val contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
    private val contextMenuTitle: MutableState<String>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActions: MutableState<Boolean>,
    private val contextMenuFocusedIndex: MutableIntState,
    private val contextMenuFocusKey: MutableState<Int>,
    private val showContextMenu: MutableState<Boolean>,
    private val inlineEditorState: MutableState<InlineEditorState?>,
) : () -> Unit {
    /**
     * A new set of lambdas is built on each call. Each lambda reads its holder when the editor
     * runs it, not when invoke runs. For example, the draft provider returns tabNameDraft's value
     * at the moment the editor asks for it.
     */
    override fun invoke() {
        // The label callback maps a null label to an empty string via orEmpty before calling
        // callbacks.onAddTabLabelChanged. Push records the title, override, system flag and
        // focused index as they stand when it is run. Restore passes the holders themselves,
        // including showContextMenu as visible, so it can write them back. The focus-key bump adds
        // one, for example from 3 to 4, so the key always moves to a value it did not hold just
        // before.
        showTabNameInlineEditor(
            tabNameDraftProvider = { tabNameDraft.value },
            setTabNameDraft = { tabNameDraft.value = it },
            setTabNameOriginalDraft = { tabNameOriginalDraft.value = it },
            addTabSetNameLabel = addTabSetNameLabel,
            inlineAcceptLabel = inlineAcceptLabel,
            onAddTabLabelChanged = { label -> callbacks.onAddTabLabelChanged(label.orEmpty()) },
            pushContextMenuState = {
                pushContextMenuSnapshot(
                    stack = contextMenuStack,
                    title = contextMenuTitle.value,
                    override = contextMenuContextualOverride.value,
                    showSystem = showSystemContextMenuActions.value,
                    focusedIndex = contextMenuFocusedIndex.intValue,
                )
            },
            restoreContextMenuState = {
                contextMenuStack.restoreContextMenuState(
                    title = contextMenuTitle,
                    override = contextMenuContextualOverride,
                    showSystemActions = showSystemContextMenuActions,
                    focusedIndex = contextMenuFocusedIndex,
                    visible = showContextMenu,
                )
            },
            setInlineEditorState = { inlineEditorState.value = it },
            setContextMenuContextualOverride = { contextMenuContextualOverride.value = it },
            setShowSystemContextMenuActions = { showSystemContextMenuActions.value = it },
            setShowContextMenu = { showContextMenu.value = it },
            bumpContextMenuFocusKey = { contextMenuFocusKey.value += 1 },
        )
    }
}
