package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.net.Uri

import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.InlineEditorState
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Handle theme detail light selection.
 *
 * @property setContextMenuNavigationEnabled Set context menu navigation to enabled.
 * @property themeCreationState Theme creation state.
 * @property context Context.
 * @property keepPreview Keep the current theme preview.
 * @property clearContextMenuComposeFocus Clear the context menu compose focus.
 * @property bumpContextMenuFocusKey Bump context menu focus key.
 * @property pushContextMenuState Push current context menu state.
 * @property setShowSystemContextMenuActions Set the show system context menu actions.
 * @property optionsLabels Options labels.
 * @property creationLabels Creation labels.
 * @property setContextMenuTitle Set context menu title.
 * @property setContextMenuFocusedIndex Set context menu focus index.
 * @property setContextMenuContextualOverride Set context menu contextual override.
 * @property setShowContextMenu Set show context menu.
 * @property inlineAcceptLabel Inline accept label.
 * @property restoreContextMenuState Restores context menu state.
 * @property setInlineEditorState Set inline editor state.
 * @property onRequestThemeMedia Request a theme media selection.
 * @property availableCustomThemesProvider Fetch available custom themes.
 * @property coroutineScope Coroutine scope.
 * @property onReloadThemes Reload themes.
 * @property onSetCustomTheme Set custom theme.
 * @property dismissContextMenu Dismiss context menu.
 * @property showThemeOptionsMenu Show theme options menu.
 */
internal class ThemeDetailSelectionHandler(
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
    private val onRequestThemeMedia: ((Uri?) -> Unit) -> Unit,
    private val availableCustomThemesProvider: () -> List<String>,
    private val coroutineScope: CoroutineScope,
    private val onReloadThemes: () -> Unit,
    private val onSetCustomTheme: (String) -> Unit,
    private val dismissContextMenu: () -> Unit,
    private val showThemeOptionsMenu: Ref.ObjectRef<(String, Boolean) -> Unit>,
) : (Uri?) -> Unit {
    /**
     * Handles the picker result for the detail light slot. Despite the class name, only
     * detailLight is written here. A null uri reopens the editor with that value unchanged.
     */
    override fun invoke(uri: Uri?) {
        // Navigation comes back on before the menu is rebuilt, so the editor can take input after
        // a pick or a cancel.
        setContextMenuNavigationEnabled(true)
        // detailLight is replaced only when a uri is returned. On cancel it keeps its previous
        // value.
        if (uri != null) themeCreationState.detailLight = resolveThemeMediaSelection(context, uri)
        // The current preview is kept before the editor menu is shown again.
        keepPreview()
        // The editor menu is rebuilt with the same callbacks and false, like the home light and
        // home dark handlers. Further picks return through a handler of this kind.
        showThemeEditorMenu(
            pushContextMenuState,
            setShowSystemContextMenuActions,
            themeCreationState,
            optionsLabels,
            creationLabels,
            setContextMenuTitle,
            setContextMenuFocusedIndex,
            setContextMenuContextualOverride,
            setShowContextMenu,
            inlineAcceptLabel,
            restoreContextMenuState,
            setInlineEditorState,
            bumpContextMenuFocusKey,
            setContextMenuNavigationEnabled,
            onRequestThemeMedia,
            context,
            clearContextMenuComposeFocus,
            availableCustomThemesProvider,
            coroutineScope,
            onReloadThemes,
            onSetCustomTheme,
            dismissContextMenu,
            showThemeOptionsMenu,
            false
        )
        // This runs after the rebuild so that the bumped key moves focus to the new menu items.
        clearContextMenuComposeFocus()
        bumpContextMenuFocusKey()
    }
}
