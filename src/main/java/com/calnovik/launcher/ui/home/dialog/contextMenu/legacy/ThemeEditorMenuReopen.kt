/*
 * Redraws the theme editor menu from whatever draft is currently held in the shared
 * HomeThemeCreationState. It carries no theme name and loads nothing, so the editor shows again
 * any edits already made to the draft. Every constructor value goes unchanged, under the same
 * parameter name, to showThemeEditorMenu, with preserveState fixed to false. Because it is a
 * no-argument function type, an instance can be stored and invoked later as a callback.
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
 * Takes the same values as ExistingThemeEditAction minus themeName, in a different order. Because
 * each value is named at the call below, the order here cannot cause a mismatch.
 */
internal class ThemeEditorMenuReopen(
    private val pushContextMenuState: () -> Unit,
    private val setShowSystemContextMenuActions: (Boolean) -> Unit,
    private val themeCreationState: HomeThemeCreationState,
    private val optionsLabels: CustomThemeOptionsLabels,
    private val creationLabels: CustomThemeCreationLabels,
    private val setContextMenuTitle: (String) -> Unit,
    private val setContextMenuFocusedIndex: (Int) -> Unit,
    private val setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    private val setShowContextMenu: (Boolean) -> Unit,
    private val inlineAcceptLabel: String,
    private val restoreContextMenuState: () -> Unit,
    private val setInlineEditorState: (InlineEditorState?) -> Unit,
    private val bumpContextMenuFocusKey: () -> Unit,
    private val setContextMenuNavigationEnabled: (Boolean) -> Unit,
    private val onRequestThemeMedia: ((Uri?) -> Unit) -> Unit,
    private val context: Context,
    private val clearContextMenuComposeFocus: () -> Unit,
    private val availableCustomThemesProvider: () -> List<String>,
    private val coroutineScope: CoroutineScope,
    private val onReloadThemes: () -> Unit,
    private val onSetCustomTheme: (String?) -> Unit,
    private val dismissContextMenu: () -> Unit,
    private val showThemeOptionsMenu: Ref.ObjectRef<(String, Boolean) -> Unit>
) : () -> Unit {
    /**
     * bumpContextMenuFocusKey and showThemeOptionsMenu are passed through here rather than called.
     * The Ref lets the options-menu function be set after this object exists, since its current
     * value is read only when used.
     */
    override fun invoke() {
        // preserveState = false redraws the editor in place. Unlike ExistingThemeEditAction, this
        // call does not load a saved theme and does not bump the focus key afterwards.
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
            preserveState = false,
        )
    }
}
