/*
 * Builds the home screen's settings context menus by driving one menu that the caller owns,
 * entirely through setter callbacks. Most show functions follow the same order: snapshot or push
 * the current menu, hide system actions, set a title, reset focus to index 0, install a list of
 * ContextMenuAction as the contextual override, then show. The custom theme menus are local
 * lambdas that open one another. Theme delete, import and export run on the given coroutine scope
 * and report back by toast. Other parts fill a theme-editing draft from files on disk, run an
 * inline slider for scrim opacity, and build the settings menu as four category entries that open
 * submenus.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.calnovik.R
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.InlineEditorState
import com.calnovik.launcher.ui.home.InlineSliderState
import com.calnovik.launcher.ui.home.shared.homeLayoutModeLabel
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection
import com.calnovik.launcher.ui.home.shared.themeModeLabel
import com.calnovik.launcher.ui.theme.ThemeBackgroundType
import com.calnovik.launcher.ui.theme.ThemeDraftPreview
import com.calnovik.launcher.ui.theme.ThemeImageRepository
import com.calnovik.launcher.ui.theme.ThemePreviewController
import com.calnovik.launcher.ui.theme.customThemeImageExtensions
import com.calnovik.launcher.ui.theme.customThemeVideoExtensions
import com.calnovik.launcher.ui.theme.findCustomThemeAssetByPrefix
import com.calnovik.settings.AssetStorageLocation
import com.calnovik.settings.DualDisplayHomeLocation
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.ThemeMode
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the home layout choices in place of the current menu. Picking a mode reports it through
 * onHomeLayoutSelected and then closes the menu.
 */
internal fun showHomeLayoutMenuShared(
    snapshotCurrentMenu: () -> Unit,
    isThorMode: Boolean,
    homeDesignLabel: String,
    onHomeLayoutSelected: (HomeLayoutMode) -> Unit,
    dismissContextMenu: () -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
) {
    // Runs before any setter changes the title or actions, so whatever the host captures is the
    // menu that was showing before this one replaced it.
    snapshotCurrentMenu()
    // System actions are hidden so that only the layout choices built below appear.
    setShowSystemContextMenuActions(false)
    setContextMenuTitle(homeDesignLabel)
    // Focus starts on the first mode each time, not on the mode currently in use.
    setContextMenuFocusedIndex(0)
    // Thor mode offers Standard alone, which matches the settings builder hiding the home design
    // entry in that mode. Otherwise every HomeLayoutMode entry is listed, in declaration order.
    val modes = if (isThorMode) listOf(HomeLayoutMode.Standard) else HomeLayoutMode.entries
    // These actions leave dismissOnClick at ContextMenuAction's default. Closing the menu relies
    // on the explicit dismissContextMenu call after the mode is applied.
    setContextMenuContextualOverride(
        modes.map { mode ->
            ContextMenuAction(
                label = homeLayoutModeLabel(mode),
                onClick = {
                    onHomeLayoutSelected(mode)
                    dismissContextMenu()
                },
            )
        },
    )
    // The menu is made visible only after the title, focus and actions are in place.
    setShowContextMenu(true)
}

/**
 * Same flow as the layout menu, but it lists every ThemeMode with no mode filter, and each action
 * sets dismissOnClick explicitly.
 */
internal fun showThemeMenuShared(
    snapshotCurrentMenu: () -> Unit,
    themeMenuLabel: String,
    onThemeSelected: (ThemeMode) -> Unit,
    dismissContextMenu: () -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
) {
    // The snapshot comes first, so the host can return to the menu that was open before the theme
    // list.
    snapshotCurrentMenu()
    setShowSystemContextMenuActions(false)
    setContextMenuTitle(themeMenuLabel)
    setContextMenuFocusedIndex(0)
    // Each entry applies its mode through onThemeSelected and then dismisses, so choosing a theme
    // ends the menu session.
    setContextMenuContextualOverride(
        ThemeMode.entries.map { mode ->
            ContextMenuAction(
                label = themeModeLabel(mode),
                onClick = {
                    onThemeSelected(mode)
                    dismissContextMenu()
                },
                dismissOnClick = true,
            )
        },
    )
    setShowContextMenu(true)
}

/**
 * Fills the creation draft from a theme that already exists, so the editor opens showing that
 * theme's backgrounds.
 */
internal fun loadExistingThemeIntoDraft(
    state: HomeThemeCreationState,
    context: Context,
    themeName: String,
) {
    // Both names start as the loaded name. Clearing isCreating marks the draft as an edit of an
    // existing theme, and any earlier error message is dropped.
    state.originalThemeName = themeName
    state.themeName = themeName
    state.isCreating = false
    state.errorMessage = null

    // Image and video extensions are merged, so every background slot can be filled by either kind
    // of file. The file that is found decides isVideo through the File overload further down.
    val imageExtensions = customThemeImageExtensions()
    val videoExtensions = customThemeVideoExtensions()
    val mediaExtensions = imageExtensions + videoExtensions

    // Looks for one asset of this theme whose name starts with the prefix and has any media
    // extension. It returns null when none exists, which leaves that slot empty.
    fun selectionFor(prefix: String): ThemeMediaSelection? {
        val file = findCustomThemeAssetByPrefix(
            context = context,
            themeName = themeName,
            prefixes = listOf(prefix),
            extensions = mediaExtensions,
        ) ?: return null
        // Goes to the private File overload, which builds a file URI and takes isVideo from the
        // file extension.
        return resolveThemeMediaSelection(file)
    }

    // The home slots have no fallback, so a theme without these files leaves homeLight or homeDark
    // null.
    state.homeLight = selectionFor("home_background")
    state.homeDark = selectionFor("home_background_dark")

    // A missing detail background falls back to the home selection of the same brightness.
    // Example: a theme with only home files ends with detailLight equal to homeLight and
    // detailDark equal to homeDark. If there are no home files either, all four slots are null.
    val detailLight = selectionFor("detail_background")
    state.detailLight = detailLight ?: state.homeLight

    val detailDark = selectionFor("detail_background_dark")
    state.detailDark = detailDark ?: state.homeDark
}

/**
 * Opens the custom theme menu tree, starting at a root menu. Its entries lead to the editor, the
 * list of themes to manage, per-theme options, and import/export. Flags such as disableThemeVideos
 * and useDarkPreview are captured when this function is called and are not re-read later. The
 * theme list and the active theme name are fetched from their providers each time a list menu is
 * drawn.
 */
internal fun showCustomThemeMenuShared(
    pushContextMenuState: () -> Unit,
    restoreContextMenuState: () -> Unit,
    bumpContextMenuFocusKey: () -> Unit,
    clearContextMenuComposeFocus: () -> Unit,
    setInlineEditorState: (InlineEditorState?) -> Unit,
    context: Context,
    menuLabels: CustomThemeMenuLabels,
    creationLabels: CustomThemeCreationLabels,
    optionsLabels: CustomThemeOptionsLabels,
    themeCreationState: HomeThemeCreationState,
    inlineAcceptLabel: String,
    selectCustomThemeLabel: String,
    availableCustomThemesProvider: () -> List<String>,
    customThemeNameProvider: () -> String?,
    useDarkPreview: Boolean,
    customThemeVideoAvailable: Boolean,
    disableThemeVideos: Boolean,
    disableThemeVideosLabel: String,
    resetCustomThemeLabel: String,
    onReloadThemes: () -> Unit,
    onRequestThemeMedia: ((Uri) -> Unit) -> Unit,
    onRequestThemeZipImport: ((Uri) -> Unit) -> Unit,
    onRequestThemeZipExportDestination: (String, (Uri) -> Unit) -> Unit,
    coroutineScope: CoroutineScope,
    onSetDisableThemeVideos: (Boolean) -> Unit,
    onSetCustomTheme: (String?) -> Unit,
    dismissContextMenu: () -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>) -> Unit,
    setContextMenuNavigationEnabled: (Boolean) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
) {
    // These menus are declared lateinit before any is assigned, so that each lambda can refer to
    // the others and to itself. For example, deleting from the options menu redraws the manage
    // list, and export redraws its own list. Reading one before it is assigned throws, but all are
    // assigned before the root menu is opened.
    lateinit var showThemeOptionsMenu: (String, Boolean) -> Unit
    lateinit var showManageThemesMenu: (Boolean) -> Unit
    lateinit var showImportExportMenu: (Boolean) -> Unit
    lateinit var showExportThemeMenu: (Boolean) -> Unit
    lateinit var showCustomThemeRootMenu: (Boolean) -> Unit

    // Adapts the shared editor call to this menu's callbacks. The call inside resolves to the
    // showThemeEditorMenu overload that takes every host callback as a named argument, not to this
    // local one.
    fun showThemeEditorMenu(preserveState: Boolean) {
        // The options-menu lambda is handed over in a Ref.ObjectRef holder whose element is read
        // at the moment this runs. That only happens from click handlers, after
        // showThemeOptionsMenu has been assigned.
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
            showThemeOptionsMenu = Ref.ObjectRef<(String, Boolean) -> Unit>().also { it.element = showThemeOptionsMenu },
            preserveState = preserveState,
        )
    }

    // Per-theme options: apply, edit and delete. The theme is set as the preview on entry, and
    // each action sets it again when it gains focus, so the preview stays on this theme while the
    // user moves through the options.
    showThemeOptionsMenu = { themeName, preserveState ->
        if (preserveState) {
            // Only forward navigation pushes a state. Redraws after an operation pass false, so no
            // extra entry lands on the stack.
            pushContextMenuState()
        }
        ThemePreviewController.setPreviewThemeName(themeName)
        setShowSystemContextMenuActions(false)
        setContextMenuTitle(themeName)
        setContextMenuFocusedIndex(0)
        val preview = { ThemePreviewController.setPreviewThemeName(themeName) }
        setContextMenuContextualOverride(
            listOf(
                ContextMenuAction(
                    label = optionsLabels.applyThemeLabel,
                    onClick = {
                        onSetCustomTheme(themeName)
                        dismissContextMenu()
                    },
                    dismissOnClick = true,
                    onFocused = preview,
                ),
                ContextMenuAction(
                    label = optionsLabels.editThemeLabel,
                    onClick = {
                        loadExistingThemeIntoDraft(themeCreationState, context, themeName)
                        showThemeEditorMenu(true)
                        bumpContextMenuFocusKey()
                    },
                    dismissOnClick = true,
                    onFocused = preview,
                ),
                ContextMenuAction(
                    label = optionsLabels.deleteThemeLabel,
                    onClick = {
                        coroutineScope.launch {
                            // The delete runs inside the coroutine. The bumpContextMenuFocusKey
                            // after launch runs before the delete has finished.
                            val deleted = ThemeImageRepository.deleteThemeEverywhere(context, themeName)
                            if (deleted) {
                                // The remaining list and the active name are both read after the
                                // delete returns. The active theme is then picked from them.
                                val remaining = availableCustomThemesProvider()
                                val active = customThemeNameProvider()
                                // Choice of the active theme after a delete. If nothing was
                                // active, it stays null. If the deleted theme was active (names
                                // compared ignoring case), the first remaining theme is used, or
                                // null if none remain. An active theme still in the list is kept;
                                // otherwise the first remaining theme is used. Example: active
                                // "Retro", delete "retro", provider returns ["Neon"], so "Neon" is
                                // applied.
                                onSetCustomTheme(
                                    when {
                                        active.isNullOrBlank() -> null
                                        active.equals(themeName, ignoreCase = true) -> remaining.firstOrNull()
                                        remaining.any { it.equals(active, ignoreCase = true) } -> active
                                        else -> remaining.firstOrNull()
                                    },
                                )
                                // After the reload, the state pushed when the options menu opened
                                // is popped. The manage list is then redrawn with false, so it
                                // shows the themes without pushing another level.
                                onReloadThemes()
                                restoreContextMenuState()
                                showManageThemesMenu(false)
                            } else {
                                // On failure only a toast is shown, and the options menu stays as
                                // it is.
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.context_menu_custom_theme_delete_failed),
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                        }
                        bumpContextMenuFocusKey()
                    },
                    dismissOnClick = true,
                    onFocused = preview,
                ),
            ),
        )
        setShowContextMenu(true)
    }

    // Lists every available theme, with previews drawn from the captured dark-preview flag. Video
    // previews are allowed only while theme videos are not disabled. Picking a theme pushes this
    // list and opens that theme's options.
    showManageThemesMenu = { preserveState ->
        if (preserveState) {
            pushContextMenuState()
        }
        setShowSystemContextMenuActions(false)
        setContextMenuTitle(menuLabels.manageThemesLabel)
        setContextMenuFocusedIndex(0)
        setContextMenuContextualOverride(
            buildList {
                // The providers are called each time this menu is drawn, so a redraw after a
                // delete or reload shows the current set of themes.
                addAll(
                    buildCustomThemeListActions(
                        context = context,
                        availableCustomThemes = availableCustomThemesProvider(),
                        customThemeName = customThemeNameProvider(),
                        useDarkPreview = useDarkPreview,
                        allowVideoPreview = !disableThemeVideos,
                        onThemeSelected = { option ->
                            showThemeOptionsMenu(option, true)
                            bumpContextMenuFocusKey()
                        },
                    ),
                )
            },
        )
        setShowContextMenu(true)
    }

    // Export picker built on the same theme list builder. Choosing a theme hides the menu and asks
    // the host for a destination, offering a file name built from the theme name, e.g. "Neon"
    // becomes "Neon.zip".
    showExportThemeMenu = { preserveState ->
        if (preserveState) {
            // The export callback redraws this menu with false, so repeat exports do not stack
            // extra states.
            pushContextMenuState()
        }
        setShowSystemContextMenuActions(false)
        setContextMenuTitle(menuLabels.exportThemeTitle)
        setContextMenuFocusedIndex(0)
        setContextMenuContextualOverride(
            buildList {
                addAll(
                    buildCustomThemeListActions(
                        context = context,
                        availableCustomThemes = availableCustomThemesProvider(),
                        customThemeName = customThemeNameProvider(),
                        useDarkPreview = useDarkPreview,
                        allowVideoPreview = !disableThemeVideos,
                        onThemeSelected = { themeName ->
                            setShowContextMenu(false)
                            onRequestThemeZipExportDestination("$themeName.zip") { destinationUri ->
                                coroutineScope.launch {
                                    // runCatching turns a thrown exception into a failed Result,
                                    // and getOrElse unwraps the Result that the repository
                                    // returns. Errors thrown and errors returned end up in the
                                    // same single Result.
                                    val result = runCatching {
                                        ThemeImageRepository.exportThemeZip(
                                            context = context,
                                            themeName = themeName,
                                            destinationUri = destinationUri,
                                        )
                                    }.getOrElse { Result.failure(it) }
                                    // The toast runs on every outcome. It shows the success string
                                    // or, on failure, a message chosen below.
                                    Toast.makeText(
                                        context,
                                        if (result.isSuccess) {
                                            context.getString(R.string.context_menu_custom_theme_export_success)
                                        } else {
                                            // The exception's own message is shown when there is
                                            // one. The generic failure string is used only when
                                            // the message is null.
                                            result.exceptionOrNull()?.message
                                                ?: context.getString(R.string.context_menu_custom_theme_export_failed)
                                        },
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                    // This shows the export list again after it was hidden for the
                                    // destination picker, without pushing a new state.
                                    showExportThemeMenu(false)
                                    bumpContextMenuFocusKey()
                                }
                            }
                        },
                    ),
                )
            },
        )
        setShowContextMenu(true)
    }

    // Two-entry menu. Import hides the menu and waits for the host to supply a zip URI; export
    // opens the theme picker for export one level deeper.
    showImportExportMenu = { preserveState ->
        if (preserveState) {
            // Only the root menu calls this with true. The import callback redraws it with false.
            pushContextMenuState()
        }
        setShowSystemContextMenuActions(false)
        setContextMenuTitle(menuLabels.importExportThemeLabel)
        setContextMenuFocusedIndex(0)
        setContextMenuContextualOverride(
            listOf(
                ContextMenuAction(
                    label = menuLabels.importThemeLabel,
                    onClick = {
                        setShowContextMenu(false)
                        onRequestThemeZipImport { zipUri ->
                            coroutineScope.launch {
                                // Same flattening as export: exceptions and a returned failure
                                // both become one Result.
                                val result = runCatching {
                                    ThemeImageRepository.importThemeZip(
                                        context = context,
                                        zipUri = zipUri,
                                    )
                                }.getOrElse { Result.failure(it) }
                                // Themes are reloaded only after a successful import, so the new
                                // theme can show up in later lists. A failed import leaves the
                                // list untouched.
                                if (result.isSuccess) {
                                    onReloadThemes()
                                }
                                Toast.makeText(
                                    context,
                                    if (result.isSuccess) {
                                        context.getString(R.string.context_menu_custom_theme_import_success)
                                    } else {
                                        // Failure text is the exception message, or the generic
                                        // import-failed string when that message is null.
                                        result.exceptionOrNull()?.message
                                            ?: context.getString(R.string.context_menu_custom_theme_import_failed)
                                    },
                                    Toast.LENGTH_SHORT,
                                ).show()
                                // Shows the import/export menu again after it was hidden for the
                                // file picker, with no push.
                                showImportExportMenu(false)
                                bumpContextMenuFocusKey()
                            }
                        }
                    },
                    dismissOnClick = true,
                ),
                ContextMenuAction(
                    label = menuLabels.exportThemeLabel,
                    onClick = {
                        showExportThemeMenu(true)
                        bumpContextMenuFocusKey()
                    },
                    dismissOnClick = true,
                ),
            ),
        )
        setShowContextMenu(true)
    }

    // Top of the custom theme tree. Create new resets the draft to a unique generated name and
    // opens the editor. Other entries manage themes, reload, toggle theme videos, clear the custom
    // theme, and import/export. The entries that toggle videos and clear the theme apply at once
    // and close the menu. Reload runs onReloadThemes directly and relies on dismissOnClick.
    showCustomThemeRootMenu = { preserveState ->
        if (preserveState) {
            // The entry call pushes the caller's menu, so backing out of the root returns to
            // whatever menu was open before it.
            pushContextMenuState()
        }
        setShowSystemContextMenuActions(false)
        setContextMenuTitle(selectCustomThemeLabel)
        setContextMenuFocusedIndex(0)
        setContextMenuContextualOverride(
            listOf(
                ContextMenuAction(
                    label = menuLabels.createNewThemeLabel,
                    onClick = {
                        themeCreationState.reset(ThemeImageRepository.generateUniqueThemeName(context))
                        showThemeEditorMenu(true)
                        bumpContextMenuFocusKey()
                    },
                    dismissOnClick = true,
                ),
                ContextMenuAction(
                    label = menuLabels.manageThemesLabel,
                    onClick = {
                        showManageThemesMenu(true)
                        bumpContextMenuFocusKey()
                    },
                    dismissOnClick = true,
                ),
                ContextMenuAction(
                    label = menuLabels.reloadThemesLabel,
                    onClick = onReloadThemes,
                    dismissOnClick = true,
                ),
                ContextMenuAction(
                    label = disableThemeVideosLabel,
                    onClick = {
                        onSetDisableThemeVideos(!disableThemeVideos)
                        dismissContextMenu()
                    },
                    dismissOnClick = true,
                ),
                ContextMenuAction(
                    label = resetCustomThemeLabel,
                    onClick = {
                        onSetCustomTheme(null)
                        dismissContextMenu()
                    },
                    dismissOnClick = true,
                ),
                ContextMenuAction(
                    label = menuLabels.importExportThemeLabel,
                    onClick = {
                        showImportExportMenu(true)
                        bumpContextMenuFocusKey()
                    },
                    dismissOnClick = true,
                ),
            ),
        )
        setShowContextMenu(true)
    }

    // Opens the root with a push, then bumps the focus key, as the other navigations in this
    // function do after they replace the menu.
    showCustomThemeRootMenu(true)
    bumpContextMenuFocusKey()
}

/**
 * Describes a content URI the user picked. A resolver that throws gives a null MIME type, which
 * counts as not video. Only types starting with "video" count, e.g. "video/mp4", while "image/png"
 * or null do not. The display name is the decoded last path segment after its final '/', e.g.
 * "primary:DCIM/clip.mp4" gives "clip.mp4". A blank result becomes null.
 */
internal fun resolveThemeMediaSelection(
    context: Context,
    uri: Uri,
): ThemeMediaSelection {
    val type = runCatching { context.contentResolver.getType(uri) }.getOrNull()
    val isVideo = type?.startsWith("video") == true
    val fileName = uri.lastPathSegment?.substringAfterLast('/').orEmpty().takeIf { it.isNotBlank() }
    return ThemeMediaSelection(uri = uri, isVideo = isVideo, displayName = fileName)
}

/**
 * The on-disk counterpart used when loading a theme. Video is decided by file extension rather
 * than by MIME type, and the display name is the file name, or null if it is blank.
 */
private fun resolveThemeMediaSelection(file: File): ThemeMediaSelection {
    return ThemeMediaSelection(
        uri = Uri.fromFile(file),
        isVideo = ThemeImageRepository.isVideoExtension(file.extension),
        displayName = file.name.takeIf { it.isNotBlank() },
    )
}

/**
 * Inline slider that edits the background scrim opacity. The value live on the slider is written
 * to the host and its preview on every change, but it is persisted only on save. Cancel puts back
 * the value read when the editor opened.
 */
internal fun showBackgroundSkrimOpacityEditorShared(
    snapshotCurrentMenu: () -> Unit,
    inlineAcceptLabel: String,
    opacityProvider: () -> Float,
    setOpacity: (Float) -> Unit,
    setOpacityPreview: (Float?) -> Unit,
    onPersistOpacity: (Float) -> Unit,
    restoreContextMenuState: () -> Boolean,
    setInlineSliderState: (InlineSliderState?) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    bumpContextMenuFocusKey: () -> Unit,
    reopenIiSuSettingsMenu: () -> Unit,
) {
    // Captured once before the slider opens. This is the only value handleCancel can return to.
    val originalValue = opacityProvider()

    // Formats a 0..1 fraction as a whole percent, e.g. 0.35 becomes "35%".
    val formatter = { value: Float -> String.format("%.0f%%", value * 100f) }
    // Clamps before writing both the value and its preview, e.g. 1.2 is stored as 1.0 and -0.1 as
    // 0.0.
    fun applyValue(value: Float) {
        val normalized = value.coerceIn(0f, 1f)
        setOpacity(normalized)
        setOpacityPreview(normalized)
    }

    // Reads the value back from the provider, not from the slider, clamps it, and writes it again
    // before persisting. This keeps the stored value inside 0..1.
    fun handleSave() {
        val current = opacityProvider().coerceIn(0f, 1f)
        applyValue(current)
        onPersistOpacity(current)
        setInlineSliderState(null)
        // restoreContextMenuState returns whether there was a saved menu to return to. When there
        // is none, the settings menu is opened again, so the user is not left with no menu.
        if (!restoreContextMenuState()) {
            reopenIiSuSettingsMenu()
        }
    }

    // Restores the captured original and clears the preview to null instead of setting a value.
    // Nothing is persisted.
    fun handleCancel() {
        setOpacity(originalValue)
        setOpacityPreview(null)
        setInlineSliderState(null)
        if (!restoreContextMenuState()) {
            reopenIiSuSettingsMenu()
        }
    }

    // The snapshot is taken before the slider state is set, so save or cancel restores the menu
    // that was showing when the editor opened.
    snapshotCurrentMenu()
    // With a 0..1 range and 19 steps, if steps counts the stops between the two ends, as Compose's
    // Slider does, the slider has 21 positions 5% apart.
    setInlineSliderState(
        InlineSliderState(
            title = "Change scrim size",
            valueProvider = opacityProvider,
            onValueChange = { value -> applyValue(value) },
            onSave = { handleSave() },
            onCancel = { handleCancel() },
            valueRange = 0f..1f,
            steps = 19,
            labelFormatter = formatter,
        ),
    )
    // The menu's only action is an accept entry. It runs the same handleSave path as the slider's
    // own save.
    setContextMenuContextualOverride(
        listOf(
            ContextMenuAction(
                label = inlineAcceptLabel,
                onClick = { handleSave() },
                dismissOnClick = true,
            ),
        ),
    )
    setShowSystemContextMenuActions(false)
    setShowContextMenu(true)
    // The focus key is bumped last, after the menu is visible with the accept action installed.
    bumpContextMenuFocusKey()
}

/**
 * Returns the top-level settings entries: four categories, each of which opens its own submenu
 * through showSubmenu. Every flag is read once when the list is built. A toggle writes the negated
 * captured value to its local setter and then to its change callback, and dismisses the menu, so
 * its label next appears from a fresh build. A toggle fired twice from the same build would write
 * the same value twice.
 */
internal fun buildIiSuSettingsMenuActions(
    isThorMode: Boolean,
    presentationDisplayAvailable: Boolean,
    enableThorLabel: String,
    disableThorLabel: String,
    currentHomeLayoutMode: HomeLayoutMode,
    onHomeLayoutSelected: (HomeLayoutMode) -> Unit,
    onSetDualDisplayHomeLocation: (DualDisplayHomeLocation) -> Unit,
    themeMenuLabel: String,
    showThemeMenu: () -> Unit,
    showIgdbSettingsMenu: () -> Unit,
    showScreenScraperSettingsMenu: () -> Unit,
    showTheGamesDbSettingsMenu: () -> Unit,
    showSteamGridDbSettingsMenu: () -> Unit,
    selectCustomThemeLabel: String,
    showCustomThemeMenu: () -> Unit,
    homeDesignLabel: String,
    showHomeLayoutMenu: () -> Unit,
    igdbShowMoreMatches: Boolean,
    onIgdbShowMoreMatchesChanged: (Boolean) -> Unit,
    uiSoundsEnabled: Boolean,
    setUiSoundsEnabled: (Boolean) -> Unit,
    setUiSoundControllerEnabled: (Boolean) -> Unit,
    onSetUiSoundsEnabled: (Boolean) -> Unit,
    assetStorageLocation: AssetStorageLocation,
    setAssetStorageLocation: (AssetStorageLocation) -> Unit,
    onAssetStorageLocationChanged: (AssetStorageLocation) -> Unit,
    backgroundSkrimOpacity: Float,
    showBackgroundSkrimOpacityEditor: () -> Unit,
    preferRetroAchievementsIcon: Boolean,
    setPreferRetroAchievementsIcon: (Boolean) -> Unit,
    onPreferRetroAchievementsIconChanged: (Boolean) -> Unit,
    showRomsTitleSection: Boolean,
    setShowRomsTitleSection: (Boolean) -> Unit,
    onShowRomsTitleSectionChanged: (Boolean) -> Unit,
    showConsolesTitleSection: Boolean,
    setShowConsolesTitleSection: (Boolean) -> Unit,
    onShowConsolesTitleSectionChanged: (Boolean) -> Unit,
    showAppsTitleSection: Boolean,
    setShowAppsTitleSection: (Boolean) -> Unit,
    onShowAppsTitleSectionChanged: (Boolean) -> Unit,
    swapAbXy: Boolean,
    setSwapAbXy: (Boolean) -> Unit,
    onSwapAbXyChanged: (Boolean) -> Unit,
    onAfterSwapAbXyChanged: () -> Unit,
    forceIiSuOnLaunch: Boolean,
    disableIiSuOnLaunchLabel: String,
    persistIiSuOnLaunchLabel: String,
    onSetForceIiSuOnLaunch: (Boolean) -> Unit,
    dismissContextMenu: () -> Unit,
    showSubmenu: (title: String, actions: List<ContextMenuAction>) -> Unit,
): List<ContextMenuAction> {
        // Each label names what clicking will do, which is based on the captured state. Example:
        // with showRomsTitleSection true, the entry reads "Hide Title of ROMs" and its click
        // stores false.
        val swapABXYLabel = if (swapAbXy) "Swap A/B X/Y (Current: B=Select)" else "Swap A/B X/Y (Current: A=Select)"
        val showTitleSectionRomsLabel = if (showRomsTitleSection) "Hide Title of ROMs" else "Show Title of ROMs"
        val showTitleSectionAppsLabel = if (showAppsTitleSection) "Hide Title of Apps" else "Show Title of Apps"
        val showTitleSectionConsolesLabel = if (showConsolesTitleSection) "Hide Title of Consoles" else "Show Title of Consoles"
        val igdbShowMoreMatchesLabel = if (igdbShowMoreMatches) "Disable agresive scraping" else "Enable agresive scraping"
        val uiSoundsLabel = if (uiSoundsEnabled) "Disable UI sounds" else "Enable UI sounds"
        // Rounds the opacity to a whole percent for the label, e.g. 0.4 gives "Change scrim size
        // (Current: 40%)".
        val backgroundSkrimPercent = String.format(
            "%.0f%%",
            (backgroundSkrimOpacity * 100f),
        )
        val backgroundSkrimLabel = "Change scrim size (Current: $backgroundSkrimPercent)"
        
        // Three title toggles for ROMs, apps and consoles. This list is only reachable through the
        // DualDisplay entry, which is added only when a presentation display is available.
        val showTitlePrimarySectionSubmenu = listOf(
            ContextMenuAction(
                label = showTitleSectionRomsLabel,
                onClick = {
                    val updated = !showRomsTitleSection
                    setShowRomsTitleSection(updated)
                    onShowRomsTitleSectionChanged(updated)
                    dismissContextMenu()
                },
                dismissOnClick = true,
            ),
            ContextMenuAction(
                label = showTitleSectionAppsLabel,
                onClick = {
                    val updated = !showAppsTitleSection
                    setShowAppsTitleSection(updated)
                    onShowAppsTitleSectionChanged(updated)
                    dismissContextMenu()
                },
                dismissOnClick = true,
            ),
            ContextMenuAction(
                label = showTitleSectionConsolesLabel,
                onClick = {
                    val updated = !showConsolesTitleSection
                    setShowConsolesTitleSection(updated)
                    onShowConsolesTitleSectionChanged(updated)
                    dismissContextMenu()
                },
                dismissOnClick = true,
            ),
        )
        
        // Appearance Options Category (includes Theme, Home Design, Scrim, DualDisplay configs)
        val moreAppearanceActions = buildList {
            // The theme entry and the custom theme entry are added unconditionally. The appearance
            // list therefore always has at least two entries.
            add(
                ContextMenuAction(
                    label = themeMenuLabel,
                    onClick = { showThemeMenu() },
                    dismissOnClick = true,
                )
            )
            add(
                ContextMenuAction(
                    label = selectCustomThemeLabel,
                    onClick = { showCustomThemeMenu() },
                    dismissOnClick = true,
                )
            )
            // Home design is hidden in Thor mode, consistent with the layout menu offering only
            // Standard there.
            if (!isThorMode) {
                add(
                    ContextMenuAction(
                        label = homeDesignLabel,
                        onClick = { showHomeLayoutMenu() },
                        dismissOnClick = true,
                    )
                )
            }
        // The scrim entry appears only when a presentation display is available.
        if (presentationDisplayAvailable) {
            add(
                ContextMenuAction(
                    label = backgroundSkrimLabel,
                    onClick = { showBackgroundSkrimOpacityEditor() },
                    dismissOnClick = true,
                )
            )
        }
            // Toggles the RetroAchievements icon preference: it stores the local value first, then
            // reports the change, then dismisses.
            add(
                ContextMenuAction(
                    label = "Prefer RetroAchievements icons on ROMs",
                    onClick = {
                        val updated = !preferRetroAchievementsIcon
                        setPreferRetroAchievementsIcon(updated)
                        onPreferRetroAchievementsIconChanged(updated)
                        dismissContextMenu()
                    },
                    dismissOnClick = true,
                )
            )
            if (presentationDisplayAvailable) {
                add(
                    ContextMenuAction(
                        label = "Title options for DualDisplay",
                        onClick = { showSubmenu("Title options for DualDisplay", showTitlePrimarySectionSubmenu) },
                        dismissOnClick = true,
                    )
                )
            }
            // Quick toggle: switch Thor mode on the external display on or off
            if (presentationDisplayAvailable) {
                // The entry's label and action both come from the captured isThorMode.
                add(
                    ContextMenuAction(
                        label = if (isThorMode) disableThorLabel else enableThorLabel,
                        onClick = {
                            if (isThorMode) {
                                // Turning Thor off moves the home back to PrimaryHome and leaves
                                // the layout mode unchanged.
                                onSetDualDisplayHomeLocation(DualDisplayHomeLocation.PrimaryHome)
                            } else {
                                // Turning Thor on from the Wide layout first switches to Standard,
                                // then moves the home to ThorExternal. From any other layout, only
                                // the location changes.
                                if (currentHomeLayoutMode == HomeLayoutMode.Wide) {
                                    onHomeLayoutSelected(HomeLayoutMode.Standard)
                                }
                                onSetDualDisplayHomeLocation(DualDisplayHomeLocation.ThorExternal)
                            }
                            dismissContextMenu()
                        },
                        dismissOnClick = true,
                    )
                )
            }
        }
            
            // Two fixed entries, so this list is never empty.
            val submenuAbXy = listOf(
                // Audio
                ContextMenuAction(
                    label = uiSoundsLabel,
                    onClick = {
                        val updated = !uiSoundsEnabled
                        setUiSoundsEnabled(updated)
                        setUiSoundControllerEnabled(updated)
                        onSetUiSoundsEnabled(updated)
                        dismissContextMenu()
                    },
                    dismissOnClick = true,
                ),
                // Controller Remap
                ContextMenuAction(
                    label = swapABXYLabel,
                    onClick = {
                        val updated = !swapAbXy
                        setSwapAbXy(updated)
                        onSwapAbXyChanged(updated)
                        onAfterSwapAbXyChanged()
                        dismissContextMenu()
                    },
                    dismissOnClick = true,
                ),
            )
            
            

        // Misc Options Category
        val miscActions = buildList {
            // The label shows the disable text while forcing is on and the persist text while it
            // is off. The click stores the opposite of the captured value.
            add(
                ContextMenuAction(
                    label = if (forceIiSuOnLaunch) disableIiSuOnLaunchLabel else persistIiSuOnLaunchLabel,
                    onClick = {
                        onSetForceIiSuOnLaunch(!forceIiSuOnLaunch)
                        dismissContextMenu()
                    },
                    dismissOnClick = true,
                )
            )
        }
        
        // Scraper Options Menu
        val scraperActions = buildList {
            // The four credential entries only open their settings menus and change nothing here.
            add(
                ContextMenuAction(
                    label = "Configure IGDB Credentials",
                    onClick = { showIgdbSettingsMenu() },
                    dismissOnClick = true,
                )
            )
            add(
                ContextMenuAction(
                    label = "Configure ScreenScraper Credentials",
                    onClick = { showScreenScraperSettingsMenu() },
                    dismissOnClick = true,
                )
            )
            add(
                ContextMenuAction(
                    label = "Configure TheGamesDB API Key",
                    onClick = { showTheGamesDbSettingsMenu() },
                    dismissOnClick = true,
                )
            )
            add(
                ContextMenuAction(
                    label = "Configure SteamGridDB API Key",
                    onClick = { showSteamGridDbSettingsMenu() },
                    dismissOnClick = true,
                )
            )
            // Unlike the other toggles, this one has no local setter. It reports only through
            // onIgdbShowMoreMatchesChanged.
            add(
                ContextMenuAction(
                    label = igdbShowMoreMatchesLabel,
                    onClick = {
                        val updated = !igdbShowMoreMatches
                        onIgdbShowMoreMatchesChanged(updated)
                        dismissContextMenu()
                    },
                    dismissOnClick = true,
                )
            )
        }
        
        // Main IISU Settings: 4 categories
        return buildList {
            // With the lists built above, every category is non-empty, so all four entries always
            // appear, in this order: appearance, scraper, input and sound, miscellaneous.
            if (moreAppearanceActions.isNotEmpty()) {
                add(
                    ContextMenuAction(
                        label = "Appearance Options",
                        onClick = { showSubmenu("Appearance Options", moreAppearanceActions) },
                        dismissOnClick = true,
                    )
                )
            }
            if (scraperActions.isNotEmpty()) {
                add(
                    ContextMenuAction(
                        label = "Scraper Settings",
                        onClick = { showSubmenu("Scraper Settings", scraperActions) },
                        dismissOnClick = true,
                    )
                )
            }
            
            if (submenuAbXy.isNotEmpty()) {
                add(
                    ContextMenuAction(
                        label = "Input & Sound Options",
                        onClick = { showSubmenu("Input & Sound Options", submenuAbXy) },
                        dismissOnClick = true,
                    )
                )
            }
            if (miscActions.isNotEmpty()) {
                add(
                    ContextMenuAction(
                        label = "Miscellaneous Options",
                        onClick = { showSubmenu("Miscellaneous Options", miscActions) },
                        dismissOnClick = true,
                    )
                )
            }
        }
    }

/**
 * Draws the top-level settings menu from the current argument values. Whether the previous menu is
 * snapshotted first depends on pushSnapshot.
 */
internal fun showIiSuSettingsMenuShared(
    pushSnapshot: Boolean,
    snapshotCurrentMenu: () -> Unit,
    iisuSettingsLabel: String,
    isThorMode: Boolean,
    presentationDisplayAvailable: Boolean,
    enableThorLabel: String,
    disableThorLabel: String,
    currentHomeLayoutMode: HomeLayoutMode,
    onHomeLayoutSelected: (HomeLayoutMode) -> Unit,
    onSetDualDisplayHomeLocation: (DualDisplayHomeLocation) -> Unit,
    themeMenuLabel: String,
    showThemeMenu: () -> Unit,
    showIgdbSettingsMenu: () -> Unit,
    showScreenScraperSettingsMenu: () -> Unit,
    showTheGamesDbSettingsMenu: () -> Unit,
    showSteamGridDbSettingsMenu: () -> Unit,
    selectCustomThemeLabel: String,
    showCustomThemeMenu: () -> Unit,
    homeDesignLabel: String,
    showHomeLayoutMenu: () -> Unit,
    igdbShowMoreMatches: Boolean,
    onIgdbShowMoreMatchesChanged: (Boolean) -> Unit,
    uiSoundsEnabled: Boolean,
    setUiSoundsEnabled: (Boolean) -> Unit,
    setUiSoundControllerEnabled: (Boolean) -> Unit,
    onSetUiSoundsEnabled: (Boolean) -> Unit,
    assetStorageLocation: AssetStorageLocation,
    setAssetStorageLocation: (AssetStorageLocation) -> Unit,
    onAssetStorageLocationChanged: (AssetStorageLocation) -> Unit,
    backgroundSkrimOpacity: Float,
    showBackgroundSkrimOpacityEditor: () -> Unit,
    preferRetroAchievementsIcon: Boolean,
    setPreferRetroAchievementsIcon: (Boolean) -> Unit,
    onPreferRetroAchievementsIconChanged: (Boolean) -> Unit,
    showRomsTitleSection: Boolean,
    setShowRomsTitleSection: (Boolean) -> Unit,
    onShowRomsTitleSectionChanged: (Boolean) -> Unit,
    showConsolesTitleSection: Boolean,
    setShowConsolesTitleSection: (Boolean) -> Unit,
    onShowConsolesTitleSectionChanged: (Boolean) -> Unit,
    showAppsTitleSection: Boolean,
    setShowAppsTitleSection: (Boolean) -> Unit,
    onShowAppsTitleSectionChanged: (Boolean) -> Unit,
    swapAbXy: Boolean,
    setSwapAbXy: (Boolean) -> Unit,
    onSwapAbXyChanged: (Boolean) -> Unit,
    onAfterSwapAbXyChanged: () -> Unit,
    forceIiSuOnLaunch: Boolean,
    disableIiSuOnLaunchLabel: String,
    persistIiSuOnLaunchLabel: String,
    onSetForceIiSuOnLaunch: (Boolean) -> Unit,
    dismissContextMenu: () -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
) {
    // Every category submenu snapshots the menu that was open first, so backing out of a submenu
    // returns to the top-level settings list.
    fun showSubmenu(title: String, actions: List<ContextMenuAction>) {
        snapshotCurrentMenu()
        setShowSystemContextMenuActions(false)
        setContextMenuTitle(title)
        setContextMenuFocusedIndex(0)
        setContextMenuContextualOverride(actions)
        setShowContextMenu(true)
    }
    // The top-level menu snapshots only when asked. Callers that redraw it in place can pass false
    // to avoid a duplicate entry.
    if (pushSnapshot) {
        snapshotCurrentMenu()
    }
    setShowSystemContextMenuActions(false)
    setContextMenuTitle(iisuSettingsLabel)
    setContextMenuFocusedIndex(0)
    // The action list is rebuilt on every call, so labels show the flag values passed in this
    // time. The submenu opener is passed as a reference to the local showSubmenu.
    setContextMenuContextualOverride(
        buildIiSuSettingsMenuActions(
            isThorMode = isThorMode,
            presentationDisplayAvailable = presentationDisplayAvailable,
            enableThorLabel = enableThorLabel,
            disableThorLabel = disableThorLabel,
            currentHomeLayoutMode = currentHomeLayoutMode,
            onHomeLayoutSelected = onHomeLayoutSelected,
            onSetDualDisplayHomeLocation = onSetDualDisplayHomeLocation,
            themeMenuLabel = themeMenuLabel,
            showThemeMenu = showThemeMenu,
            showIgdbSettingsMenu = showIgdbSettingsMenu,
            showScreenScraperSettingsMenu = showScreenScraperSettingsMenu,
            showTheGamesDbSettingsMenu = showTheGamesDbSettingsMenu,
            showSteamGridDbSettingsMenu = showSteamGridDbSettingsMenu,
            selectCustomThemeLabel = selectCustomThemeLabel,
            showCustomThemeMenu = showCustomThemeMenu,
            homeDesignLabel = homeDesignLabel,
            showHomeLayoutMenu = showHomeLayoutMenu,
            igdbShowMoreMatches = igdbShowMoreMatches,
            onIgdbShowMoreMatchesChanged = onIgdbShowMoreMatchesChanged,
            uiSoundsEnabled = uiSoundsEnabled,
            setUiSoundsEnabled = setUiSoundsEnabled,
            setUiSoundControllerEnabled = setUiSoundControllerEnabled,
            onSetUiSoundsEnabled = onSetUiSoundsEnabled,
            assetStorageLocation = assetStorageLocation,
            setAssetStorageLocation = setAssetStorageLocation,
            onAssetStorageLocationChanged = onAssetStorageLocationChanged,
            backgroundSkrimOpacity = backgroundSkrimOpacity,
            showBackgroundSkrimOpacityEditor = showBackgroundSkrimOpacityEditor,
            preferRetroAchievementsIcon = preferRetroAchievementsIcon,
            setPreferRetroAchievementsIcon = setPreferRetroAchievementsIcon,
            onPreferRetroAchievementsIconChanged = onPreferRetroAchievementsIconChanged,
            showRomsTitleSection = showRomsTitleSection,
            setShowRomsTitleSection = setShowRomsTitleSection,
            onShowRomsTitleSectionChanged = onShowRomsTitleSectionChanged,
            showConsolesTitleSection = showConsolesTitleSection,
            setShowConsolesTitleSection = setShowConsolesTitleSection,
            onShowConsolesTitleSectionChanged = onShowConsolesTitleSectionChanged,
            showAppsTitleSection = showAppsTitleSection,
            setShowAppsTitleSection = setShowAppsTitleSection,
            onShowAppsTitleSectionChanged = onShowAppsTitleSectionChanged,
            swapAbXy = swapAbXy,
            setSwapAbXy = setSwapAbXy,
            onSwapAbXyChanged = onSwapAbXyChanged,
            onAfterSwapAbXyChanged = onAfterSwapAbXyChanged,
            forceIiSuOnLaunch = forceIiSuOnLaunch,
            disableIiSuOnLaunchLabel = disableIiSuOnLaunchLabel,
            persistIiSuOnLaunchLabel = persistIiSuOnLaunchLabel,
            onSetForceIiSuOnLaunch = onSetForceIiSuOnLaunch,
            dismissContextMenu = dismissContextMenu,
            showSubmenu = ::showSubmenu,
        ),
    )
    // Shown only after the title, focus and actions are set.
    setShowContextMenu(true)
}
