/*
 * Builds inline text editors that take over the home context menu: one each for a ROM's custom
 * name, the ROM search query, a new tab's name and a theme name, plus shared search and credential
 * exits. Each show function seeds a draft, pushes the current menu state, installs an
 * InlineEditorState whose save and cancel close over that draft, and swaps the menu actions for an
 * accept override. All state lives in the caller, reached only through the setters and providers
 * passed in, and pushContextMenuState runs before any exit calls restoreContextMenuState.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.InlineEditorState
import com.calnovik.roms.RomItem

/**
 * Applies the query as given and closes both the menu and the search dialog; a whitespace-only
 * query such as "  " is passed on untrimmed but marks search inactive because it is blank.
 */
internal fun applyRomSearchShared(
    query: String,
    setRomSearchDraft: (String) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    setIsSearchActive: (Boolean) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    setShowRomSearchDialog: (Boolean) -> Unit,
    setContextMenuJustClosed: (Boolean) -> Unit
) {
    setRomSearchDraft(query)
    onSearchQueryChange(query)
    setIsSearchActive(query.isNotBlank())
    setShowContextMenu(false)
    setShowRomSearchDialog(false)
    setContextMenuJustClosed(true)
}

internal fun showRomCustomNameInlineEditor(
    rom: RomItem,
    currentCustomName: String?,
    romCustomNameDraftProvider: () -> String,
    setRomCustomNameDraft: (String) -> Unit,
    setRomCustomNameOriginalDraft: (String) -> Unit,
    inlineAcceptLabel: String,
    pushContextMenuState: () -> Unit,
    restoreContextMenuState: () -> Unit,
    setInlineEditorState: (InlineEditorState?) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    bumpContextMenuFocusKey: () -> Unit,
    dismissContextMenu: () -> Unit,
    onSetRomCustomName: (String, String?) -> Unit
) {
    // A missing custom name becomes "", so the original and the draft are always strings.
    val originalDraft = currentCustomName ?: ""
    setRomCustomNameOriginalDraft(originalDraft)
    setRomCustomNameDraft(originalDraft)
    // The menu is pushed before the editor replaces its actions, so restoreContextMenuState can
    // later return to it.
    pushContextMenuState()

    fun commit() {
        // Trimming before ifBlank turns "  Zelda " into "Zelda" and "   " into null, so
        // whitespace-only input clears the name.
        val updated = romCustomNameDraftProvider().trim().ifBlank { null }
        onSetRomCustomName(rom.id, updated)
        setInlineEditorState(null)
        // Clearing an existing custom name closes the menu instead of returning to it
        if (originalDraft.isNotBlank() && updated == null) {
            dismissContextMenu()
        } else {
            // This branch covers saving any name and clearing a name that was already empty: an
            // original of "" with an empty draft gives null, but the blank original skips the
            // dismiss.
            restoreContextMenuState()
            bumpContextMenuFocusKey()
        }
    }

    fun cancel() {
        // Cancel resets the draft to the value captured at open and never calls
        // onSetRomCustomName.
        setRomCustomNameDraft(originalDraft)
        setInlineEditorState(null)
        restoreContextMenuState()
        bumpContextMenuFocusKey()
    }

    // The editor reads the live draft through the provider, so commit sees every change made
    // through onValueChange.
    setInlineEditorState(
        InlineEditorState(
            title = "Custom Rom name",
            valueProvider = romCustomNameDraftProvider,
            onValueChange = setRomCustomNameDraft,
            onSave = ::commit,
            onCancel = ::cancel
        )
    )
    // dismissOnClick is false so the menu does not close itself; commit alone decides between
    // restoring and dismissing.
    setContextMenuContextualOverride(
        listOf(
            ContextMenuAction(inlineAcceptLabel, {
                commit()
            }, dismissOnClick = false)
        )
    )
    setShowSystemContextMenuActions(false)
    setShowContextMenu(true)
    bumpContextMenuFocusKey()
}

internal fun showRomSearchInlineEditor(
    currentQuery: String,
    romSearchDraftProvider: () -> String,
    setRomSearchDraft: (String) -> Unit,
    setRomSearchOriginalDraft: (String) -> Unit,
    pushContextMenuState: () -> Unit,
    restoreContextMenuState: () -> Unit,
    setInlineEditorState: (InlineEditorState?) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    bumpContextMenuFocusKey: () -> Unit,
    inlineAcceptLabel: String,
    clearSearchLabel: String,
    applyRomSearch: (String) -> Unit
) {
    // currentQuery is captured here and is what cancel writes back.
    setRomSearchOriginalDraft(currentQuery)
    setRomSearchDraft(currentQuery)
    pushContextMenuState()

    // Unlike the other saves, this does not restore the pushed menu state or bump focus; what
    // happens to the menu is left to applyRomSearch.
    fun commitSearch() {
        setInlineEditorState(null)
        applyRomSearch(romSearchDraftProvider())
    }

    fun cancel() {
        setRomSearchDraft(currentQuery)
        setInlineEditorState(null)
        restoreContextMenuState()
        bumpContextMenuFocusKey()
    }

    setInlineEditorState(
        InlineEditorState(
            title = "Search",
            valueProvider = romSearchDraftProvider,
            onValueChange = setRomSearchDraft,
            onSave = ::commitSearch,
            onCancel = ::cancel
        )
    )
    setContextMenuContextualOverride(
        listOf(
            ContextMenuAction(inlineAcceptLabel, {
                commitSearch()
            }, dismissOnClick = false),
            ContextMenuAction(clearSearchLabel, {
                // The draft is emptied before committing, so applyRomSearch receives ""; with
                // applyRomSearchShared that would mark search inactive.
                setRomSearchDraft("")
                commitSearch()
            }, dismissOnClick = false)
        )
    )
    setShowSystemContextMenuActions(false)
    setShowContextMenu(true)
    bumpContextMenuFocusKey()
}

internal fun showTabNameInlineEditor(
    tabNameDraftProvider: () -> String,
    setTabNameDraft: (String) -> Unit,
    setTabNameOriginalDraft: (String) -> Unit,
    addTabSetNameLabel: String,
    inlineAcceptLabel: String,
    onAddTabLabelChanged: (String?) -> Unit,
    pushContextMenuState: () -> Unit,
    restoreContextMenuState: () -> Unit,
    setInlineEditorState: (InlineEditorState?) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    bumpContextMenuFocusKey: () -> Unit
) {
    // There is no separate current value here: the draft at open time becomes the original, and
    // the draft itself is not reset.
    val originalDraft = tabNameDraftProvider()
    setTabNameOriginalDraft(originalDraft)
    pushContextMenuState()

    fun commit() {
        // The draft is passed untrimmed and never as null, even though the callback accepts
        // String?.
        onAddTabLabelChanged(tabNameDraftProvider())
        setInlineEditorState(null)
        restoreContextMenuState()
        bumpContextMenuFocusKey()
    }

    fun cancel() {
        setTabNameDraft(originalDraft)
        // Cancel also re-sends the original label, so the caller ends with the label from before
        // editing.
        onAddTabLabelChanged(originalDraft)
        setInlineEditorState(null)
        restoreContextMenuState()
        bumpContextMenuFocusKey()
    }

    setInlineEditorState(
        InlineEditorState(
            title = addTabSetNameLabel,
            valueProvider = tabNameDraftProvider,
            onValueChange = setTabNameDraft,
            onSave = ::commit,
            onCancel = ::cancel
        )
    )
    setContextMenuContextualOverride(
        listOf(
            ContextMenuAction(inlineAcceptLabel, {
                commit()
            }, dismissOnClick = false)
        )
    )
    setShowSystemContextMenuActions(false)
    setShowContextMenu(true)
    bumpContextMenuFocusKey()
}

internal fun showThemeNameInlineEditor(
    themeNameProvider: () -> String,
    setThemeName: (String) -> Unit,
    themeNameLabel: String,
    inlineAcceptLabel: String,
    pushContextMenuState: () -> Unit,
    restoreContextMenuState: () -> Unit,
    setInlineEditorState: (InlineEditorState?) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    bumpContextMenuFocusKey: () -> Unit,
    reopenCreateThemeMenu: () -> Unit
) {
    // The theme name is edited directly with no draft, since every change goes through
    // setThemeName; cancel therefore writes this captured name back.
    val originalName = themeNameProvider()
    pushContextMenuState()

    fun commit() {
        // Only surrounding spaces are removed; a blank name is saved as "".
        val name = themeNameProvider().trim()
        setThemeName(name)
        setInlineEditorState(null)
        restoreContextMenuState()
        // Both exits reopen the create-theme menu after restoring the pushed state, then bump
        // focus last.
        reopenCreateThemeMenu()
        bumpContextMenuFocusKey()
    }

    fun cancel() {
        setThemeName(originalName)
        setInlineEditorState(null)
        restoreContextMenuState()
        reopenCreateThemeMenu()
        bumpContextMenuFocusKey()
    }

    setInlineEditorState(
        InlineEditorState(
            title = themeNameLabel,
            valueProvider = themeNameProvider,
            onValueChange = setThemeName,
            onSave = ::commit,
            onCancel = ::cancel
        )
    )
    setContextMenuContextualOverride(
        listOf(
            ContextMenuAction(inlineAcceptLabel, {
                commit()
            }, dismissOnClick = false)
        )
    )
    setShowSystemContextMenuActions(false)
    setShowContextMenu(true)
    bumpContextMenuFocusKey()
}

/**
 * On cancel, both IGDB drafts are reset to the originals passed in; everything else is delegated
 * to the shared credentials exit.
 */
internal fun exitIgdbEditorShared(
    save: Boolean,
    igdbOriginalClientIdDraft: String,
    igdbOriginalClientSecretDraft: String,
    setIgdbClientIdDraft: (String) -> Unit,
    setIgdbClientSecretDraft: (String) -> Unit,
    setInlineEditorState: (InlineEditorState?) -> Unit,
    restoreContextMenuState: () -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    bumpContextMenuFocusKey: () -> Unit
) {
    exitCredentialsEditorShared(
        save = save,
        onRestoreDrafts = {
            setIgdbClientIdDraft(igdbOriginalClientIdDraft)
            setIgdbClientSecretDraft(igdbOriginalClientSecretDraft)
        },
        setInlineEditorState = setInlineEditorState,
        restoreContextMenuState = restoreContextMenuState,
        setContextMenuFocusedIndex = setContextMenuFocusedIndex,
        bumpContextMenuFocusKey = bumpContextMenuFocusKey
    )
}

internal fun exitCredentialsEditorShared(
    save: Boolean,
    onRestoreDrafts: () -> Unit,
    setInlineEditorState: (InlineEditorState?) -> Unit,
    restoreContextMenuState: () -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    bumpContextMenuFocusKey: () -> Unit
) {
    // Only a cancel restores the drafts; on save they keep what was typed, and storing them is
    // left to the caller.
    if (!save) {
        onRestoreDrafts()
    }
    setInlineEditorState(null)
    restoreContextMenuState()
    // Focus returns to the first item, whereas the show functions' exits only bump the focus key
    // after restoring.
    setContextMenuFocusedIndex(0)
    bumpContextMenuFocusKey()
}
