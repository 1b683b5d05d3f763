package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.net.Uri

import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.InlineEditorState
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Handle theme dark selection.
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
internal class ThemeDarkSelectionHandler(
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
     * Called with the picker result for the home dark slot. A null uri means nothing was chosen,
     * and the editor menu is reopened without changing homeDark.
     */
    override fun invoke(uri: Uri?) {
        // Input is re-enabled first, so the reopened menu is usable whether or not a file was
        // picked.
        setContextMenuNavigationEnabled(true)
        // homeDark is overwritten only for a non-null uri. A cancelled pick leaves the earlier
        // selection intact.
        if (uri != null) themeCreationState.homeDark = resolveThemeMediaSelection(context, uri)
        // The preview is kept before the menu is rebuilt, so it is not dropped while the editor is
        // shown again.
        keepPreview()
        // This reopens the same editor menu as the other slots, passing false and the original
        // callbacks. That lets the next pick repeat this path.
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
        // These two steps must follow the rebuild. Bumping the key after the new menu exists moves
        // focus onto it instead of onto stale items.
        clearContextMenuComposeFocus()
        bumpContextMenuFocusKey()
    }
}
