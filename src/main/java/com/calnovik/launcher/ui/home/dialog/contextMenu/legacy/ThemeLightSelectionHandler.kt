package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.net.Uri

import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.InlineEditorState
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Handle theme light selection.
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
internal class ThemeLightSelectionHandler(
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
     * Runs as the callback given to onRequestThemeMedia, after the media picker returns. A null
     * uri means the selection was cancelled. In that case the current home light value is kept,
     * and the editor menu is still rebuilt.
     */
    override fun invoke(uri: Uri?) {
        // Navigation is turned back on before any other step. The menu shown next must accept
        // input again, even when the pick was cancelled.
        setContextMenuNavigationEnabled(true)
        // Only a non-null uri replaces homeLight. The result of resolveThemeMediaSelection is
        // stored as is, so cancelling never clears the existing value.
        if (uri != null) themeCreationState.homeLight = resolveThemeMediaSelection(context, uri)
        // Runs before the menu is rebuilt, so the preview stays in place while the editor
        // reappears.
        keepPreview()
        // The trailing false is passed on every reopen from a media pick. The same callbacks are
        // handed back so that later picks can route through this flow again.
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
        // Focus is cleared and the key bumped only after the new menu is set up. This way focus
        // lands on the rebuilt items rather than on the menu that was open before the picker.
        clearContextMenuComposeFocus()
        bumpContextMenuFocusKey()
    }
}
