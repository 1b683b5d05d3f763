package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.calnovik.R
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.InlineEditorState
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState
import com.calnovik.launcher.ui.theme.ThemeBackgroundType
import com.calnovik.launcher.ui.theme.ThemeDraftPreview
import com.calnovik.launcher.ui.theme.ThemeImageRepository
import com.calnovik.launcher.ui.theme.ThemePreviewController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Shows the custom theme editor in the context menu: the name, the four backgrounds, reset and
 * save or create. preserveState true pushes a snapshot and resets focus when entering the editor;
 * false redraws the editor in place, keeping the stack and the focused row. A cancelled media pick
 * keeps the slot as it was.
 */
internal fun showThemeEditorMenu(
    pushContextMenuState: () -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    themeCreationState: HomeThemeCreationState,
    optionsLabels: CustomThemeOptionsLabels,
    creationLabels: CustomThemeCreationLabels,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    inlineAcceptLabel: String,
    restoreContextMenuState: () -> Unit,
    setInlineEditorState: (InlineEditorState?) -> Unit,
    bumpContextMenuFocusKey: () -> Unit,
    setContextMenuNavigationEnabled: (Boolean) -> Unit,
    onRequestThemeMedia: ((Uri?) -> Unit) -> Unit,
    context: Context,
    clearContextMenuComposeFocus: () -> Unit,
    availableCustomThemesProvider: () -> List<String>,
    coroutineScope: CoroutineScope,
    onReloadThemes: () -> Unit,
    onSetCustomTheme: (String) -> Unit,
    dismissContextMenu: () -> Unit,
    showThemeOptionsMenu: Ref.ObjectRef<out (String, Boolean) -> Unit>,
    preserveState: Boolean,
) {
    fun reopen() {
        showThemeEditorMenu(
            pushContextMenuState, setShowSystemContextMenuActions, themeCreationState, optionsLabels,
            creationLabels, setContextMenuTitle, setContextMenuFocusedIndex, setContextMenuContextualOverride,
            setShowContextMenu, inlineAcceptLabel, restoreContextMenuState, setInlineEditorState,
            bumpContextMenuFocusKey, setContextMenuNavigationEnabled, onRequestThemeMedia, context,
            clearContextMenuComposeFocus, availableCustomThemesProvider, coroutineScope, onReloadThemes,
            onSetCustomTheme, dismissContextMenu, showThemeOptionsMenu, false,
        )
    }

    if (preserveState) {
        pushContextMenuState()
    }
    setShowSystemContextMenuActions(false)
    val isEditingExisting = themeCreationState.originalThemeName != null
    val saveThemeLabel = if (isEditingExisting) optionsLabels.saveThemeLabel else creationLabels.createThemeLabel
    val savingThemeLabel = if (isEditingExisting) optionsLabels.savingThemeLabel else creationLabels.creatingThemeLabel
    setContextMenuTitle(if (isEditingExisting) optionsLabels.editThemeTitle else creationLabels.menuTitle)
    if (preserveState) {
        setContextMenuFocusedIndex(0)
    }
    // The preview mirrors the save rules. Missing detail backgrounds fall back to the matching
    // home background.
    val preview = {
        ThemePreviewController.setPreviewThemeDraft(
            ThemeDraftPreview(
                homeLight = themeCreationState.homeLight,
                homeDark = themeCreationState.homeDark,
                detailLight = themeCreationState.detailLight ?: themeCreationState.homeLight,
                detailDark = themeCreationState.detailDark ?: themeCreationState.homeDark,
            ),
        )
    }
    setContextMenuContextualOverride(
        buildCreateCustomThemeActions(
            creationLabels,
            themeCreationState,
            saveThemeLabel,
            savingThemeLabel,
            preview,
            // Theme name
            {
                showThemeNameInlineEditor(
                    { themeCreationState.themeName },
                    { updated -> themeCreationState.themeName = updated },
                    creationLabels.themeNameLabel,
                    inlineAcceptLabel,
                    pushContextMenuState,
                    restoreContextMenuState,
                    setInlineEditorState,
                    setContextMenuContextualOverride,
                    setShowSystemContextMenuActions,
                    setShowContextMenu,
                    bumpContextMenuFocusKey,
                    ::reopen,
                )
            },
            // Home background (light)
            {
                // List navigation stays off while the media picker is open. It is turned back
                // on only inside the picker callback.
                setContextMenuNavigationEnabled(false)
                onRequestThemeMedia { uri ->
                    setContextMenuNavigationEnabled(true)
                    if (uri != null) themeCreationState.homeLight = resolveThemeMediaSelection(context, uri)
                    preview()
                    clearContextMenuComposeFocus()
                    // Redrawn with preserveState false so the picker round trip does not push
                    // another menu level.
                    reopen()
                    bumpContextMenuFocusKey()
                }
            },
            // Home background (dark)
            {
                setContextMenuNavigationEnabled(false)
                onRequestThemeMedia { uri ->
                    setContextMenuNavigationEnabled(true)
                    if (uri != null) themeCreationState.homeDark = resolveThemeMediaSelection(context, uri)
                    preview()
                    clearContextMenuComposeFocus()
                    reopen()
                    bumpContextMenuFocusKey()
                }
            },
            // Detail background (light)
            {
                setContextMenuNavigationEnabled(false)
                onRequestThemeMedia { uri ->
                    setContextMenuNavigationEnabled(true)
                    if (uri != null) themeCreationState.detailLight = resolveThemeMediaSelection(context, uri)
                    preview()
                    clearContextMenuComposeFocus()
                    reopen()
                    bumpContextMenuFocusKey()
                }
            },
            // Detail background (dark)
            {
                setContextMenuNavigationEnabled(false)
                onRequestThemeMedia { uri ->
                    setContextMenuNavigationEnabled(true)
                    if (uri != null) themeCreationState.detailDark = resolveThemeMediaSelection(context, uri)
                    preview()
                    clearContextMenuComposeFocus()
                    reopen()
                    bumpContextMenuFocusKey()
                }
            },
            // Reset the draft to the saved theme, or to a fresh one when creating
            {
                // A reset reloads the saved files when editing. When creating, it starts a
                // fresh draft under a newly generated unique name.
                val originalThemeName = themeCreationState.originalThemeName
                if (originalThemeName != null) {
                    loadExistingThemeIntoDraft(themeCreationState, context, originalThemeName)
                } else {
                    themeCreationState.reset(ThemeImageRepository.generateUniqueThemeName(context))
                }
                preview()
                reopen()
                bumpContextMenuFocusKey()
            },
            // Save / create
            {
                if (themeCreationState.canCreate) {
                    // The name is trimmed before both the blank check and the save, so "
                    // Retro " is saved as "Retro".
                    val createdName = themeCreationState.themeName.trim()
                    if (createdName.isNotBlank()) {
                        // The duplicate-name check applies only when creating. Editing may
                        // keep its own name. The match ignores case, so "Retro" blocks
                        // "retro".
                        val shouldCheckExisting = themeCreationState.originalThemeName == null
                        val exists = shouldCheckExisting && availableCustomThemesProvider().any {
                            it.equals(createdName, ignoreCase = true)
                        }
                        when {
                            exists -> {
                                Toast
                                    .makeText(
                                        context,
                                        context.getString(R.string.context_menu_custom_theme_name_exists),
                                        Toast.LENGTH_SHORT,
                                    )
                                    .show()
                                Unit
                            }
                            else -> {
                                val homeLight = themeCreationState.homeLight
                                // Without a light home background the save does nothing. That
                                // image is the one required asset copied into the theme.
                                if (homeLight != null) {
                                    coroutineScope.launch {
                                        val initialName = themeCreationState.originalThemeName
                                            ?.takeIf(String::isNotBlank)
                                        val homeDark = themeCreationState.homeDark
                                        val targetDir = listOfNotNull(
                                            Triple(homeLight, ThemeBackgroundType.HOME, false),
                                            Triple(themeCreationState.detailLight ?: homeLight, ThemeBackgroundType.DETAIL, false),
                                            homeDark?.let { Triple(it, ThemeBackgroundType.HOME, true) },
                                            (themeCreationState.detailDark ?: homeDark)?.let { Triple(it, ThemeBackgroundType.DETAIL, true) },
                                        ).map { (selection, type, isDarkMode) ->
                                            ThemeImageRepository.copyImageToTheme(
                                                context = context,
                                                sourceUri = selection.uri,
                                                themeName = createdName,
                                                type = type,
                                                isDarkMode = isDarkMode,
                                            )
                                        }.takeIf { results -> results.all { it.isSuccess } }
                                            ?.first()?.getOrNull()?.parentFile
                                        // Cleared whether or not the save succeeded. On
                                        // failure the editor is redrawn in place so any error
                                        // state shows.
                                        themeCreationState.isCreating = false
                                        if (targetDir != null) {
                                            themeCreationState.errorMessage = null
                                            // The old theme directory is removed only after the
                                            // new save returned a directory, and only when the
                                            // name really changed. A case-only rename such as
                                            // "Retro" to "retro" keeps the directory.
                                            if (!initialName.isNullOrBlank() &&
                                                !initialName.equals(createdName, ignoreCase = true)
                                            ) {
                                                ThemeImageRepository.deleteThemeEverywhere(context, initialName)
                                            }
                                            onReloadThemes()
                                            onSetCustomTheme(createdName)
                                            // A null initial name means a brand-new theme, so
                                            // the menu closes. When editing, the snapshot pushed
                                            // on entering the editor is restored and the options
                                            // menu is shown for the new name without pushing
                                            // another level.
                                            if (initialName == null) {
                                                dismissContextMenu()
                                            } else {
                                                restoreContextMenuState()
                                                showThemeOptionsMenu.element(createdName, false)
                                                bumpContextMenuFocusKey()
                                            }
                                        } else {
                                            reopen()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            },
        ),
    )
    setShowContextMenu(true)
}
