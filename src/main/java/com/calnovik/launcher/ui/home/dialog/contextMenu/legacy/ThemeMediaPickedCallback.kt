/*
 * Handles the result of the media picker for a theme's dark detail image, then rebuilds the theme
 * editor. An instance is itself a (Uri?) -> Unit, so it can be handed straight to
 * onRequestThemeMedia. It carries every dependency that showThemeEditorMenu needs. When invoked,
 * it re-enables menu navigation, stores any picked image in the shared HomeThemeCreationState,
 * keeps the preview, redraws the editor and then resets focus.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.net.Uri

import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.InlineEditorState
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

/**
 * All fields are stored callbacks and labels that are read only inside invoke. The object keeps no
 * state of its own beyond the HomeThemeCreationState it writes to.
 */
private class ThemeMediaPickedCallback(
    private val setContextMenuNavigationEnabled: (Boolean) -> Unit,
    private val themeCreationState: HomeThemeCreationState,
    private val context: Context,
    private val keepPreview: () -> Unit,
    private val clearContextMenuComposeFocus: () -> Unit,
    private val bumpContextMenuFocusKey: () -> Unit,
    private val pushContextMenuState: () -> Unit,
    private val setShowSystemContextMenuActions: (Boolean) -> Unit,
    private val optionsLabels: CustomThemeOptionsLabels,
    private val creationLabels: CustomThemeCreationLabels,
    private val setContextMenuTitle: (String) -> Unit,
    private val setContextMenuFocusedIndex: (Int) -> Unit,
    private val setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    private val setShowContextMenu: (Boolean) -> Unit,
    private val inlineAcceptLabel: String,
    private val restoreContextMenuState: () -> Unit,
    private val setInlineEditorState: (InlineEditorState?) -> Unit,
    private val onRequestThemeMedia: (((Uri?) -> Unit) -> Unit),
    private val availableCustomThemesProvider: () -> List<String>,
    private val coroutineScope: CoroutineScope,
    private val onReloadThemes: () -> Unit,
    private val onSetCustomTheme: (String?) -> Unit,
    private val dismissContextMenu: () -> Unit,
    private val showThemeOptionsMenu: Ref.ObjectRef<((String?, Boolean) -> Unit)>
) : ((Uri?) -> Unit) {
    override fun invoke(resultUri: Uri?) {
        // Navigation is turned back on for every result, including a null one, so a cancelled pick
        // still leaves the menu navigable.
        setContextMenuNavigationEnabled(true)
        // A null uri means nothing was picked, so the previous detailDark is kept. If that is also
        // null, createThemeFromSelection later falls back to the home dark image.
        if (resultUri != null) {
            themeCreationState.detailDark = resolveThemeMediaSelection(context, resultUri)
        }
        // keepPreview runs whether or not a new image arrived, before the editor is rebuilt from
        // the updated state.
        keepPreview()
        showThemeEditorMenu(
            pushContextMenuState = pushContextMenuState,
            setShowSystemContextMenuActions = setShowSystemContextMenuActions,
            themeCreationState = themeCreationState,
            optionsLabels = optionsLabels,
            creationLabels = creationLabels,
            setContextMenuTitle = setContextMenuTitle,
            setContextMenuFocusedIndex = setContextMenuFocusedIndex,
            setContextMenuContextualOverride = setContextMenuContextualOverride,
            setShowContextMenu = setShowContextMenu,
            inlineAcceptLabel = inlineAcceptLabel,
            restoreContextMenuState = restoreContextMenuState,
            setInlineEditorState = setInlineEditorState,
            bumpContextMenuFocusKey = bumpContextMenuFocusKey,
            setContextMenuNavigationEnabled = setContextMenuNavigationEnabled,
            onRequestThemeMedia = onRequestThemeMedia,
            context = context,
            clearContextMenuComposeFocus = clearContextMenuComposeFocus,
            availableCustomThemesProvider = availableCustomThemesProvider,
            coroutineScope = coroutineScope,
            onReloadThemes = onReloadThemes,
            onSetCustomTheme = onSetCustomTheme,
            dismissContextMenu = dismissContextMenu,
            showThemeOptionsMenu = showThemeOptionsMenu,
            preserveState = false
        )
        // Focus is cleared and the key bumped only after the menu is rebuilt with preserveState =
        // false, so focus is re-requested against the new menu entries.
        clearContextMenuComposeFocus()
        bumpContextMenuFocusKey()
    }
}
