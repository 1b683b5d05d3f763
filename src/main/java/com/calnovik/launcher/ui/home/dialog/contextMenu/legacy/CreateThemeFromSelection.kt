/*
 * Copies the images chosen for a theme into theme storage and drives the context menu through the
 * in-progress, error and done states. Up to four copies are made: home and detail, each in light
 * and dark, and a missing detail image falls back to the matching home image. All copies write
 * into the theme being edited, or into the requested name for a new theme. If any copy fails, the
 * editor is redrawn with the error and nothing is reloaded. On success the themes are reloaded and
 * the target is selected, then a new theme resets the shared HomeThemeCreationState and closes the
 * menu, while an edited theme goes back to its options menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.net.Uri

import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.InlineEditorState
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection
import com.calnovik.launcher.ui.theme.ThemeBackgroundType
import com.calnovik.launcher.ui.theme.ThemeImageRepository

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

/**
 * Most parameters are only passed on to showThemeEditorMenu, so the editor can be rebuilt with the
 * same wiring in each state; showThemeOptionsMenu is a Ref, so its lambda is read from element
 * when it is called, not when it is passed.
 */
private suspend fun createThemeFromSelection(
    themeCreationState: HomeThemeCreationState,
    homeLight: ThemeMediaSelection,
    requestedThemeName: String,
    context: Context,
    onReloadThemes: () -> Unit,
    onSetCustomTheme: (String?) -> Unit,
    dismissContextMenu: () -> Unit,
    restoreContextMenuState: () -> Unit,
    showThemeOptionsMenu: Ref.ObjectRef<((String?, Boolean) -> Unit)>,
    bumpContextMenuFocusKey: () -> Unit,
    pushContextMenuState: () -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    optionsLabels: CustomThemeOptionsLabels,
    creationLabels: CustomThemeCreationLabels,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    inlineAcceptLabel: String,
    setInlineEditorState: (InlineEditorState?) -> Unit,
    setContextMenuNavigationEnabled: (Boolean) -> Unit,
    onRequestThemeMedia: (((Uri?) -> Unit) -> Unit),
    clearContextMenuComposeFocus: () -> Unit,
    availableCustomThemesProvider: () -> List<String>,
    coroutineScope: CoroutineScope
) {
    // The editor is redrawn with isCreating = true and no error before the copies start, so the menu
    // reflects the in-progress state.
    themeCreationState.isCreating = true
    themeCreationState.errorMessage = null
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
    // With no separate light detail image, the home light image is copied twice. For example, if
    // only homeLight is picked, the same uri goes to HOME/light and DETAIL/light.
    val defaultDetailLight = themeCreationState.detailLight
        ?: homeLight
    // homeDark may be null, and detailDark falls back to it, so when neither dark image is chosen
    // no dark copies are made.
    val homeDark = themeCreationState.homeDark
    val defaultDetailDark = themeCreationState.detailDark
        ?: homeDark
    // When an existing theme is being edited, its original name always wins over
    // requestedThemeName, so the copies overwrite that theme's images instead of creating a new
    // one.
    val targetTheme = themeCreationState.originalThemeName ?: requestedThemeName
    // Each copy yields a Result and is appended in order, so the list holds 2 to 4 entries. For
    // example, with homeDark null and detailDark set it holds 3. Every copy is attempted even if
    // an earlier one already failed, because failures are checked only after the list is built.
    val results = buildList {
        add(
            ThemeImageRepository.copyImageToTheme(
                context = context,
                sourceUri = homeLight.uri,
                themeName = targetTheme,
                type = ThemeBackgroundType.HOME,
                isDarkMode = false
            )
        )
        add(
            ThemeImageRepository.copyImageToTheme(
                context = context,
                sourceUri = defaultDetailLight.uri,
                themeName = targetTheme,
                type = ThemeBackgroundType.DETAIL,
                isDarkMode = false
            )
        )
        homeDark?.let { selection ->
            add(
                ThemeImageRepository.copyImageToTheme(
                    context = context,
                    sourceUri = selection.uri,
                    themeName = targetTheme,
                    type = ThemeBackgroundType.HOME,
                    isDarkMode = true
                )
            )
        }
        defaultDetailDark?.let { selection ->
            add(
                ThemeImageRepository.copyImageToTheme(
                    context = context,
                    sourceUri = selection.uri,
                    themeName = targetTheme,
                    type = ThemeBackgroundType.DETAIL,
                    isDarkMode = true
                )
            )
        }
    }
    // Only the first failing copy's exception is reported, and the exceptions of any later
    // failures are dropped.
    val failure = results.firstOrNull { it.isFailure }?.exceptionOrNull()
    if (failure != null) {
        themeCreationState.isCreating = false
        // A generic message is used when the exception carries none, so errorMessage is never null
        // on this path.
        themeCreationState.errorMessage = failure.message ?: "Failed to create theme"
        // The editor is redrawn with isCreating = false and the error set, and the function returns
        // without reloading or selecting the theme.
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
        return
    }
    themeCreationState.isCreating = false
    onReloadThemes()
    onSetCustomTheme(targetTheme)
    // A null originalThemeName marks a newly created theme. Its state is reset with a freshly
    // generated unique name, ready for the next creation, and the menu closes. An edited theme
    // instead restores the previous menu state and reopens that theme's options.
    if (themeCreationState.originalThemeName == null) {
        val defaultThemeName = ThemeImageRepository.generateUniqueThemeName(context)
        themeCreationState.reset(suggestedName = defaultThemeName)
        dismissContextMenu()
    } else {
        restoreContextMenuState()
        // The options menu is reopened for the theme just written, and the focus key is bumped
        // afterwards so focus lands in the rebuilt menu.
        showThemeOptionsMenu.element(targetTheme, false)
        bumpContextMenuFocusKey()
    }
}
