/*
 * Opens the theme editor prefilled with a saved theme. The invoke method first copies the saved
 * theme named themeName into the shared HomeThemeCreationState draft. It then hands every other
 * constructor value unchanged to showThemeEditorMenu, together with that draft, and finally bumps
 * the context-menu focus key. Because the class is itself a no-argument function, an instance can
 * be stored directly as a menu action callback.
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
 * showThemeOptionsMenu is a Ref.ObjectRef, so the function it holds is read when it is used, not
 * when this action is built. That function may therefore be assigned after construction.
 */
internal class ExistingThemeEditAction(
    private val themeName: String,
    private val bumpContextMenuFocusKey: () -> Unit,
    private val themeCreationState: HomeThemeCreationState,
    private val context: Context,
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
    private val setContextMenuNavigationEnabled: (Boolean) -> Unit,
    private val onRequestThemeMedia: ((Uri?) -> Unit) -> Unit,
    private val clearContextMenuComposeFocus: () -> Unit,
    private val availableCustomThemesProvider: () -> List<String>,
    private val coroutineScope: CoroutineScope,
    private val onReloadThemes: () -> Unit,
    private val onSetCustomTheme: (String?) -> Unit,
    private val dismissContextMenu: () -> Unit,
    private val showThemeOptionsMenu: Ref.ObjectRef<(String, Boolean) -> Unit>
) : () -> Unit {
    override fun invoke() {
        // The draft is loaded before the menu call, so the themeCreationState handed to
        // showThemeEditorMenu already holds the saved theme's values. themeName is used only here.
        loadExistingThemeIntoDraft(themeCreationState, context, themeName)
        // preserveState = true pushes the current menu and focuses the editor's first row, unlike
        // ThemeEditorMenuReopen, which passes false.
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
            preserveState = true,
        )
        // bumpContextMenuFocusKey is also passed into showThemeEditorMenu. This extra bump runs
        // only after that call returns, so it comes after any focus changes made during it.
        bumpContextMenuFocusKey()
    }
}
