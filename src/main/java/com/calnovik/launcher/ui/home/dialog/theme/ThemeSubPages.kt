/*
 * Switches the appearance settings panel between its flat item list and four theme sub-pages
 * (options, create, edit, manager), chosen by the current sub-page id and cross-faded on each
 * change. The sub-pages share one HomeThemeCreationState draft. The options page stamps a theme
 * name into it, the edit route then fills it from the theme's stored media through
 * loadExistingThemeIntoDraft, and the create and edit forms show and change it. Each sub-page maps
 * a focus index onto its focusable rows and scrolls the focused row into view, assuming every row
 * is 64dp tall. Click handlers first report their row's index and then call
 * performThemeSubPageAction or a settings callback. Navigation happens only through the
 * onNavigateToSubPage and onNavigateBack callbacks passed in.
 */
package com.calnovik.launcher.ui.home.dialog.theme

import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.launcher.ui.home.dialog.SubPageState
import com.calnovik.launcher.ui.home.dialog.flattenSettingsItems
import com.calnovik.launcher.ui.home.dialog.SettingsSectionContent
import com.calnovik.launcher.ui.home.dialog.iisuSettings.IisuSettingsCallbacks
import com.calnovik.launcher.ui.home.dialog.iisuSettings.IisuSettingsSnapshot
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection
import com.calnovik.launcher.ui.theme.ThemeImageRepository
import com.calnovik.launcher.ui.theme.customThemeImageExtensions
import com.calnovik.launcher.ui.theme.customThemeVideoExtensions
import com.calnovik.launcher.ui.theme.findCustomThemeAssetByPrefix
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsActionItem
import com.calnovik.launcher.ui.home.dialog.SettingsThemeCardItem
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.filled.Check
import com.calnovik.launcher.ui.home.dialog.SettingsTextInputItem
import com.calnovik.launcher.ui.theme.ThemeOption
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material.icons.filled.Save

/**
 * Holds no state of its own: the focus indices, selected theme, draft and text-input values all
 * come from the caller and are passed straight down. A null page id shows the main list, and an
 * unknown id shows nothing.
 */
@Composable
internal fun AppearanceSectionWithSubPages(
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks,
    appearanceItems: List<SettingsItem>,
    expandedGroups: Set<String>,
    focusedItemIndex: Int,
    currentSubPage: SubPageState,
    subPageFocusedIndex: Int,
    selectedThemeForOptions: String?,
    themeCreationState: HomeThemeCreationState,
    onSubPageFocusedIndexChange: (Int) -> Unit,
    onNavigateToSubPage: (String, String, String?) -> Unit,
    onNavigateBack: () -> Unit,
    onSelectThemeForOptions: (String?) -> Unit,
    lastCreatedThemeName: String?,
    onThemeFocused: () -> Unit,
    showFocusIndicators: Boolean = true,
    activeTextInputId: String? = null,
    textInputValues: Map<String, String> = emptyMap(),
    onTextInputValueChange: (String, String) -> Unit = { _, _ -> },
    onTextInputDone: (String) -> Unit = {},
    onTextInputCancel: (String) -> Unit = {},
    onItemRequestFocus: (String) -> Unit = {},
    onItemActivated: (String) -> Unit = {},
    onActivateTextInput: (String) -> Unit = {},
    onSetLastCreatedTheme: (String?) -> Unit = {}
) {
    // Read here in composable scope because a CompositionLocal cannot be read inside the
    // LaunchedEffect block below.
    val context = LocalContext.current
    // The effect restarts whenever the page id, the selected theme or the draft's original name
    // changes, so opening the edit page for a different theme reloads the draft from that theme's
    // files.
    LaunchedEffect(currentSubPage.pageId, selectedThemeForOptions, themeCreationState.originalThemeName) {
        // Only the edit page loads from disk; the create, options and manager pages leave the
        // draft exactly as it is.
        if (currentSubPage.pageId != "theme_edit") {
            return@LaunchedEffect
        }
        // The name that ThemeOptionsSubPage writes into the draft before it navigates to edit wins
        // over the selection. For example, pressing Edit on "Ocean" sets originalThemeName to
        // "Ocean", so "Ocean" is loaded even if the selection has since changed.
        val originalThemeName = themeCreationState.originalThemeName ?: selectedThemeForOptions
        // With neither a draft name nor a selected theme there is nothing to load, and the draft
        // is left untouched.
        if (originalThemeName == null) {
            return@LaunchedEffect
        }

        // A plain, non-suspending call, so the asset lookups it performs run inline in this
        // effect's coroutine.
        loadExistingThemeIntoDraft(context, originalThemeName, themeCreationState)
    }

    // The 12dp rounded clip keeps the fading sub-pages inside the panel's corners during the
    // transition.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // Utiliser AnimatedContent pour animer le changement de sous-page
        AnimatedContent(
            targetState = currentSubPage.pageId,
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            },
            label = "subpage_transition"
        ) { targetPage ->
            when (targetPage) {
                "theme_options", "theme_create", "theme_edit", "theme_manager" -> {
                    // The outer branch only groups the four theme ids so that null and unknown ids
                    // reach the branches below. The inner when picks the page. Options and edit
                    // receive an empty name when no theme is selected.
                    when (targetPage) {
                        "theme_options" -> ThemeOptionsSubPage(
                            themeName = selectedThemeForOptions ?: "",
                            settings = settings,
                            callbacks = callbacks,
                            focusedIndex = subPageFocusedIndex,
                            onNavigateBack = onNavigateBack,
                            onNavigateToSubPage = onNavigateToSubPage,
                            onSelectThemeForOptions = onSelectThemeForOptions,
                            currentThemeName = settings.customThemeName,
                            availableThemes = settings.availableThemes,
                            themeCreationState = themeCreationState,
                            onSubPageFocusedIndexChange = onSubPageFocusedIndexChange,
                            onActivateTextInput = onActivateTextInput,
                            onSetLastCreatedTheme = onSetLastCreatedTheme
                        )

                        "theme_create" -> ThemeCreateSubPage(
                            themeCreationState = themeCreationState,
                            focusedIndex = subPageFocusedIndex,
                            callbacks = callbacks,
                            onNavigateBack = onNavigateBack,
                            onNavigateToSubPage = onNavigateToSubPage,
                            onSelectThemeForOptions = onSelectThemeForOptions,
                            currentThemeName = settings.customThemeName,
                            availableThemes = settings.availableThemes,
                            onSubPageFocusedIndexChange = onSubPageFocusedIndexChange,
                            onSetLastCreatedTheme = onSetLastCreatedTheme,
                            onActivateTextInput = onActivateTextInput,
                            activeTextInputId = activeTextInputId,
                            textInputValues = textInputValues,
                            onTextInputValueChange = onTextInputValueChange,
                            onTextInputDone = onTextInputDone,
                            onTextInputCancel = onTextInputCancel
                        )

                        "theme_edit" -> ThemeEditSubPage(
                            themeName = selectedThemeForOptions ?: "",
                            themeCreationState = themeCreationState,
                            focusedIndex = subPageFocusedIndex,
                            callbacks = callbacks,
                            onNavigateBack = onNavigateBack,
                            onNavigateToSubPage = onNavigateToSubPage,
                            onSelectThemeForOptions = onSelectThemeForOptions,
                            currentThemeName = settings.customThemeName,
                            availableThemes = settings.availableThemes,
                            onSubPageFocusedIndexChange = onSubPageFocusedIndexChange,
                            onActivateTextInput = onActivateTextInput,
                            onSetLastCreatedTheme = onSetLastCreatedTheme
                        )

                        "theme_manager" -> ThemeManagerSubPage(
                            settings = settings,
                            callbacks = callbacks,
                            themeCreationState = themeCreationState,
                            focusedIndex = subPageFocusedIndex,
                            onNavigateToSubPage = onNavigateToSubPage,
                            onNavigateBack = onNavigateBack,
                            onSelectThemeForOptions = onSelectThemeForOptions,
                            onSubPageFocusedIndexChange = onSubPageFocusedIndexChange,
                            lastCreatedThemeName = lastCreatedThemeName,
                            onThemeFocused = onThemeFocused,
                            onSetLastCreatedTheme = onSetLastCreatedTheme,
                            onActivateTextInput = onActivateTextInput
                        )
                    }
                }

                // The flattened list is rebuilt from appearanceItems and expandedGroups on every
                // composition and is passed with focusedItemIndex, so the index is read against
                // the current expansion state.
                null -> {
                    // Page principale - afficher les items normalement
                    SettingsSectionContent(
                        items = appearanceItems,
                        expandedGroups = expandedGroups,
                        focusedItemIndex = focusedItemIndex,
                        flatItems = flattenSettingsItems(appearanceItems, expandedGroups),
                        showFocusIndicators = showFocusIndicators,
                        activeTextInputId = activeTextInputId,
                        textInputValues = textInputValues,
                        onTextInputValueChange = onTextInputValueChange,
                        onTextInputDone = onTextInputDone,
                        onTextInputCancel = onTextInputCancel,
                        onItemRequestFocus = onItemRequestFocus,
                        onItemActivated = onItemActivated
                    )
                }

                // Sous-page inconnue : rien n'est affiché
                else -> {}
            }
        }
    }
}

/**
 * Overwrites the shared draft in place with a stored theme's name and background media, so the
 * edit page opens showing what the theme already has. Returns nothing; all output goes through the
 * draft's fields.
 */
private fun loadExistingThemeIntoDraft(
    context: Context,
    themeName: String,
    draft: HomeThemeCreationState
) {
    // Both names are set to the stored name. originalThemeName marks which existing theme the
    // draft belongs to and is also one of the edit effect's keys.
    draft.originalThemeName = themeName
    draft.themeName = themeName
    // Clears any busy flag and stale error left by an earlier create or save, so the edit form
    // starts idle.
    draft.isCreating = false
    draft.errorMessage = null
    // Image and video extensions are searched together so that any slot may hold either kind. The
    // found file's own extension then decides isVideo.
    val extensions = customThemeImageExtensions() + customThemeVideoExtensions()

    // Finds the theme's asset for one name prefix among the allowed extensions. It returns null
    // when no file is found and otherwise wraps the file as a file Uri selection.
    fun resolveSelection(prefix: String): ThemeMediaSelection? {
        val file = findCustomThemeAssetByPrefix(
            context,
            themeName,
            listOf(prefix),
            extensions
        ) ?: return null

        // A blank file name yields a null displayName instead of an empty label.
        return ThemeMediaSelection(
            uri = Uri.fromFile(file),
            isVideo = ThemeImageRepository.isVideoExtension(file.extension),
            displayName = file.name.takeIf(String::isNotBlank)
        )
    }

    // The home slots must be resolved first because the two detail lookups below fall back to
    // them.
    draft.homeLight = resolveSelection("home_background")
    draft.homeDark = resolveSelection("home_background_dark")
    // A theme with no detail assets of its own reuses its home media. detailLight takes
    // homeLight's selection and detailDark takes homeDark's, which may itself be null when the
    // theme has no dark home file.
    draft.detailLight = resolveSelection("detail_background") ?: draft.homeLight
    draft.detailDark = resolveSelection("detail_background_dark") ?: draft.homeDark
}

// Theme manager sub page: the create and import actions, the default theme row and one row
// per available theme, plus the scroll and focus effects that go with them.
@Composable
internal fun ThemeManagerSubPage(
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks,
    themeCreationState: HomeThemeCreationState,
    focusedIndex: Int,
    onNavigateToSubPage: (String, String, String?) -> Unit,
    onNavigateBack: () -> Unit,
    onSelectThemeForOptions: (String) -> Unit,
    onSubPageFocusedIndexChange: (Int) -> Unit,
    lastCreatedThemeName: String?,
    onThemeFocused: () -> Unit,
    onSetLastCreatedTheme: (String) -> Unit = {},
    onActivateTextInput: (String) -> Unit = {}
) {
    // Remembered per composition of this page, so the scroll offset survives recomposition but
    // starts at the top each time the page is entered.
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // Three fixed rows come before the themes: create (0), import (1) and the default theme (2).
    // Theme i sits at index i + 3. For example, with two themes there are 5 rows and the second
    // theme is index 4.
    val totalMenuItemCount = settings.availableThemes.size + 3

    // Restarts whenever focus or the row count changes. A negative index means nothing is focused
    // and no scroll happens; larger indices are clamped to the last row.
    LaunchedEffect(focusedIndex, totalMenuItemCount) {
        if (focusedIndex >= 0 && totalMenuItemCount != 0) {
            // Example: focus 4 on a density-2.0 screen gives 4 × 128px = 512px. An index of 9 with
            // 5 rows clamps to 4 first.
            val coercedIndex = focusedIndex.coerceIn(0, totalMenuItemCount - 1)
            // Every row is treated as 64dp tall when working out the scroll target
            val target = (coercedIndex * with(density) { 64.dp.toPx() }).toInt().coerceAtLeast(0)

            // runCatching keeps an interrupted or failed scroll animation from escaping the
            // effect, for instance when a newer focus change restarts it mid-scroll.
            runCatching { scrollState.animateScrollTo(target) }
        }
    }

    // Reruns when either the theme list or the just-created name changes, so focus still lands on
    // the new theme even if the list is refreshed after the name is set.
    LaunchedEffect(settings.availableThemes, lastCreatedThemeName) {
        val targetThemeName = lastCreatedThemeName
        if (targetThemeName != null) {
            // Example: if lastCreatedThemeName is "Ocean" at list position 1, focus moves to row
            // 4. A name not yet in the list leaves focus where it is.
            val targetIndex = settings.availableThemes.indexOfFirst { it.name == targetThemeName }
            if (targetIndex != -1) {
                onSubPageFocusedIndexChange(targetIndex + 3)
                // Called only after the row was found and focused, never when the name is missing
                // from the list.
                onThemeFocused()
            }
        }
    }

    // Padding is applied inside verticalScroll, so it scrolls along with the rows instead of
    // staying fixed at the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Headers, spacers and titles take no focus index. Only the action and theme rows are
        // counted, although the 64dp scroll estimate ignores the space these take.
        Text(
            text = stringResource(R.string.context_menu_manage_custom_themes),
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )

        // Each row reports its own index and then passes "theme_manager" and that same index to
        // performThemeSubPageAction, which decides what the row does. Reordering rows here means
        // keeping those indices consistent with that function.
        SettingsActionItem(
            title = stringResource(R.string.context_menu_create_custom_theme),
            icon = Icons.Default.Add,
            isFocused = focusedIndex == 0,
            onClick = {
                onSubPageFocusedIndexChange(0)
                performThemeSubPageAction(
                    pageId = "theme_manager",
                    focusedIndex = 0,
                    availableThemes = settings.availableThemes,
                    currentThemeName = settings.customThemeName,
                    selectedThemeForOptions = null,
                    themeCreationState = themeCreationState,
                    callbacks = callbacks,
                    onNavigateToSubPage = onNavigateToSubPage,
                    onNavigateBack = onNavigateBack,
                    onSelectThemeForOptions = onSelectThemeForOptions,
                    setLastCreatedTheme = onSetLastCreatedTheme,
                    onActivateTextInput = onActivateTextInput
                )
            }
        )

        // Index 1. Like every row here, it passes a null selectedThemeForOptions; the theme, if
        // any, is identified only by the index.
        SettingsActionItem(
            title = stringResource(R.string.theme_subpage_import_theme_zip),
            icon = Icons.Default.FileDownload,
            isFocused = focusedIndex == 1,
            onClick = {
                onSubPageFocusedIndexChange(1)
                performThemeSubPageAction(
                    pageId = "theme_manager",
                    focusedIndex = 1,
                    availableThemes = settings.availableThemes,
                    currentThemeName = settings.customThemeName,
                    selectedThemeForOptions = null,
                    themeCreationState = themeCreationState,
                    callbacks = callbacks,
                    onNavigateToSubPage = onNavigateToSubPage,
                    onNavigateBack = onNavigateBack,
                    onSelectThemeForOptions = onSelectThemeForOptions,
                    setLastCreatedTheme = onSetLastCreatedTheme,
                    onActivateTextInput = onActivateTextInput
                )
            }
        )

        // Not focusable. It separates the two actions from the theme list without shifting any
        // indices.
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.theme_subpage_available_themes),
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )

        // The built-in theme counts as selected exactly when no custom theme name is set, and it
        // has no preview file.
        SettingsThemeCardItem(
            displayName = stringResource(R.string.theme_image_picker_default),
            isSelected = settings.customThemeName == null,
            previewFile = null,
            isFocused = focusedIndex == 2,
            isDefault = true,
            onClick = {
                onSubPageFocusedIndexChange(2)
                performThemeSubPageAction(
                    pageId = "theme_manager",
                    focusedIndex = 2,
                    availableThemes = settings.availableThemes,
                    currentThemeName = settings.customThemeName,
                    selectedThemeForOptions = null,
                    themeCreationState = themeCreationState,
                    callbacks = callbacks,
                    onNavigateToSubPage = onNavigateToSubPage,
                    onNavigateBack = onNavigateBack,
                    onSelectThemeForOptions = onSelectThemeForOptions,
                    setLastCreatedTheme = onSetLastCreatedTheme,
                    onActivateTextInput = onActivateTextInput
                )
            }
        )

        // Selection state here comes from each ThemeOption's own isSelected flag, not from a
        // comparison with customThemeName as the default row uses.
        settings.availableThemes.forEachIndexed { index, theme ->
            SettingsThemeCardItem(
                displayName = theme.displayName,
                isSelected = theme.isSelected,
                previewFile = theme.previewFile,
                isFocused = focusedIndex == index + 3,
                isDefault = false,
                onClick = {
                    onSubPageFocusedIndexChange(index + 3)
                    performThemeSubPageAction(
                        pageId = "theme_manager",
                        focusedIndex = index + 3,
                        availableThemes = settings.availableThemes,
                        currentThemeName = settings.customThemeName,
                        selectedThemeForOptions = null,
                        themeCreationState = themeCreationState,
                        callbacks = callbacks,
                        onNavigateToSubPage = onNavigateToSubPage,
                        onNavigateBack = onNavigateBack,
                        onSelectThemeForOptions = onSelectThemeForOptions,
                        setLastCreatedTheme = onSetLastCreatedTheme,
                        onActivateTextInput = onActivateTextInput
                    )
                }
            )
        }
    }
}

/**
 * New-theme form with six focusable rows in a fixed order. Media rows ask the picker callback to
 * fill a given slot target, and the name row writes into the draft only when its edit is
 * confirmed. The final row hands "theme_create" and index 5 to performThemeSubPageAction, which
 * acts on the draft that this form fills.
 */
@Composable
internal fun ThemeCreateSubPage(
    themeCreationState: HomeThemeCreationState,
    focusedIndex: Int,
    callbacks: IisuSettingsCallbacks,
    onNavigateBack: () -> Unit,
    onNavigateToSubPage: (String, String, String?) -> Unit,
    onSelectThemeForOptions: (String) -> Unit,
    currentThemeName: String?,
    availableThemes: List<ThemeOption>,
    onSubPageFocusedIndexChange: (Int) -> Unit,
    onSetLastCreatedTheme: (String) -> Unit = {},
    // Text-input editing
    onActivateTextInput: (String) -> Unit = {},
    activeTextInputId: String? = null,
    textInputValues: Map<String, String> = emptyMap(),
    onTextInputValueChange: (String, String) -> Unit = { _, _ -> },
    onTextInputDone: (String) -> Unit = {},
    onTextInputCancel: (String) -> Unit = {}
) {
    // items in displayed order (name is shown first):
    // 0=name,1=lightHome,2=darkHome,3=lightDetail,4=darkDetail,5=create
    var scrollState = androidx.compose.foundation.rememberScrollState(0)
    // Captured in composable scope so the scroll effect can convert 64dp to pixels.
    val density = androidx.compose.ui.platform.LocalDensity.current
    // Must match the six rows listed above; the scroll effect clamps focus to this range.
    val totalItems = 6

    // Scroll to the focused item so it stays in view.
    LaunchedEffect(focusedIndex, totalItems) {
        // A negative focus index means no row is focused, so the current scroll position is kept.
        if (focusedIndex < 0 || totalItems == 0) return@LaunchedEffect
        // Example: focus 5 on a density-3.0 screen gives 5 × 192px = 960px; an index of 8 is
        // clamped to 5 first.
        val clamped = focusedIndex.coerceIn(0, totalItems - 1)
        val px = with(density) { 64.dp.toPx() }
        val targetScroll = (px * clamped).toInt().coerceAtLeast(0)
        // Restarting the effect on a new focus change can interrupt the animation; runCatching
        // keeps that from escaping.
        runCatching { scrollState.animateScrollTo(targetScroll) }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
            // The title is not focusable. In the name row below, typed text lives only in the
            // caller's textInputValues until Done copies it into themeCreationState.themeName.
            // Cancel leaves the draft name unchanged, and a click focuses row 0 and opens the
            // input.
            Text(
                text = stringResource(R.string.context_menu_create_custom_theme),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(start = 4.dp)
            )
            // A pending edit value takes precedence over the saved name
            val nameValue = textInputValues["theme_name"] ?: themeCreationState.themeName
            // Name first using text-input row
            SettingsTextInputItem(
                label = stringResource(R.string.context_menu_custom_theme_name),
                value = nameValue,
                onValueChange = { newVal -> onTextInputValueChange("theme_name", newVal) },
                placeholder = stringResource(R.string.theme_subpage_enter_theme_name),
                singleLine = false,
                isFocused = focusedIndex == 0,
                isActive = activeTextInputId == "theme_name",
                onDone = { newV -> themeCreationState.themeName = newV; onTextInputDone("theme_name") },
                onCancel = { onTextInputCancel("theme_name") },
                onClick = { onSubPageFocusedIndexChange(0); onActivateTextInput("theme_name") }
            )

            // Visual gap only; the media rows continue at index 1.
            Spacer(modifier = Modifier.height(8.dp))

            // Section header for the four media rows at indices 1 to 4. Only home light is marked
            // required.
            Text(
                text = stringResource(R.string.theme_subpage_background_images),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(start = 4.dp)
            )

            // Home light first
            ThemeMediaSlot(
                label = stringResource(R.string.context_menu_custom_theme_home_light),
                selection = themeCreationState.homeLight,
                onClick = {
                    onSubPageFocusedIndexChange(1)
                    callbacks.onRequestImagePicker(ThemeMediaTarget.HOME_LIGHT)
                },
                isRequired = true,
                isFocused = focusedIndex == 1
            )

            // Home dark second
            ThemeMediaSlot(
                label = stringResource(R.string.context_menu_custom_theme_home_dark),
                selection = themeCreationState.homeDark,
                onClick = {
                    onSubPageFocusedIndexChange(2)
                    callbacks.onRequestImagePicker(ThemeMediaTarget.HOME_DARK)
                },
                isRequired = false,
                isFocused = focusedIndex == 2
            )

            // Detail light third
            ThemeMediaSlot(
                label = stringResource(R.string.context_menu_custom_theme_detail_light),
                selection = themeCreationState.detailLight,
                onClick = {
                    onSubPageFocusedIndexChange(3)
                    callbacks.onRequestImagePicker(ThemeMediaTarget.DETAIL_LIGHT)
                },
                isRequired = false,
                isFocused = focusedIndex == 3
            )

            // Detail dark fourth
            ThemeMediaSlot(
                label = stringResource(R.string.context_menu_custom_theme_detail_dark),
                selection = themeCreationState.detailDark,
                onClick = {
                    onSubPageFocusedIndexChange(4)
                    callbacks.onRequestImagePicker(ThemeMediaTarget.DETAIL_DARK)
                },
                isRequired = false,
                isFocused = focusedIndex == 4
            )

            // Not focusable; the create action keeps index 5.
            Spacer(modifier = Modifier.height(8.dp))

            // Create action (last)
            val createLabel = if (themeCreationState.isCreating) {
                // This page only reads isCreating. The flag is set and cleared elsewhere, while
                // loadExistingThemeIntoDraft resets it to false.
                stringResource(R.string.context_menu_custom_theme_creating)
            } else {
                stringResource(R.string.context_menu_custom_theme_create)
            }
            // The positional arguments follow the same parameter order as the named calls on the
            // manager page: page id, index, themes, current name, a null selection, then draft,
            // callbacks and navigation lambdas.
            SettingsActionItem(
                title = createLabel,
                icon = Icons.Default.Check,
                onClick = {
                    onSubPageFocusedIndexChange(5)
                    performThemeSubPageAction(
                        "theme_create",
                        5,
                        availableThemes,
                        currentThemeName,
                        null,
                        themeCreationState,
                        callbacks,
                        onNavigateToSubPage,
                        onNavigateBack,
                        onSelectThemeForOptions,
                        onSetLastCreatedTheme,
                        onActivateTextInput
                    )
                },
                isFocused = focusedIndex == 5
            )

            // Shown under the create button only while the draft carries an error.
            // loadExistingThemeIntoDraft clears it when an edit begins.
            themeCreationState.errorMessage?.let { errorMessage ->
                Text(
                    text = errorMessage,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier.padding(horizontal = 4.dp)
                )
            }

    }
}

// Options page for one theme: a scrolling column with the theme name as title
// and the apply (only when it is not the current theme), edit, export and
// delete actions. It keeps the scroll position on the focused action.
@Composable
internal fun ThemeOptionsSubPage(
    themeName: String,
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks,
    focusedIndex: Int,
    onNavigateBack: () -> Unit,
    onNavigateToSubPage: (String, String, String?) -> Unit,
    onSelectThemeForOptions: (String) -> Unit,
    currentThemeName: String?,
    availableThemes: List<ThemeOption>,
    themeCreationState: HomeThemeCreationState,
    onSubPageFocusedIndexChange: (Int) -> Unit,
    onActivateTextInput: (String) -> Unit = {},
    onSetLastCreatedTheme: (String) -> Unit = {},
) {
    // Created fresh with each entry to the page, so the options list opens scrolled to the top.
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // On the options page of the currently applied theme, the apply row is hidden.
    val isSelected = settings.customThemeName == themeName
    // The row count used to clamp scrolling: 3 without the apply row, 4 with it.
    val itemCount = if (isSelected) 3 else 4
    // Resolved in composable scope because stringResource cannot be called from the onClick
    // lambda. The same text is then passed on as the edit page's title.
    val editActionTitle = stringResource(R.string.context_menu_custom_theme_edit_title)

    // Reruns when focus or the row count changes. Applying the theme drops the count from 4 to 3,
    // which can re-clamp the target.
    LaunchedEffect(focusedIndex, itemCount) {
        if (focusedIndex < 0 || itemCount == 0) return@LaunchedEffect
        // Example: with 4 rows, focus 3 at density 2.0 gives 3 × 128px = 384px.
        val approxItemHeightPx = with(density) { 64.dp.toPx() }
        val target = (focusedIndex.coerceIn(0, itemCount - 1) * approxItemHeightPx)
            .toInt()
            .coerceAtLeast(0)
        runCatching { scrollState.animateScrollTo(target) }
    }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The theme name title is not focusable, so the first action is index 0.
        Text(
            text = themeName,
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )

        // When apply is hidden, every later row moves up by one. Current theme: edit 0, export 1,
        // delete 2. Any other theme: apply 0, edit 1, export 2, delete 3.
        val applyOffset = 0
        if (!isSelected) {
            // After applying, customThemeName becomes this theme once the settings update.
            // isSelected then turns true, the apply row disappears, and the focus index still held
            // now points at a different row.
            SettingsActionItem(
                title = stringResource(R.string.context_menu_custom_theme_apply),
                icon = Icons.Default.Check,
                isFocused = focusedIndex == applyOffset,
                onClick = {
                    onSubPageFocusedIndexChange(applyOffset)
                    callbacks.onCustomThemeChange(themeName)
                    callbacks.onRefreshThemes()
                },
            )
        }

        // Resets the draft for this theme and then sets originalThemeName after the reset, so the
        // edit route's effect finds the name and loads this theme's stored media. "theme_options"
        // is passed as the page to return to.
        val editOffset = if (isSelected) 0 else 1
        SettingsActionItem(
            title = editActionTitle,
            icon = Icons.Default.Edit,
            isFocused = focusedIndex == editOffset,
            onClick = {
                onSubPageFocusedIndexChange(editOffset)
                // Prepare creation state for editing this theme.
                themeCreationState.reset(themeName)
                themeCreationState.originalThemeName = themeName
                // Pass the action label as the sub-page title.
                onNavigateToSubPage("theme_edit", editActionTitle, "theme_options")
            },
        )

        // Export calls the callback and stays on this page without navigating.
        val exportOffset = if (isSelected) 1 else 2
        SettingsActionItem(
            title = stringResource(R.string.theme_subpage_export_theme_zip),
            icon = Icons.Default.FileUpload,
            isFocused = focusedIndex == exportOffset,
            onClick = {
                onSubPageFocusedIndexChange(exportOffset)
                callbacks.onExportTheme(themeName)
            },
        )

        // Deletes the theme, refreshes the list and then navigates back, leaving the options page
        // of a theme that no longer exists.
        val deleteOffset = if (isSelected) 2 else 3
        SettingsActionItem(
            title = stringResource(R.string.context_menu_custom_theme_delete),
            icon = Icons.Default.Delete,
            isFocused = focusedIndex == deleteOffset,
            onClick = {
                onSubPageFocusedIndexChange(deleteOffset)
                callbacks.onDeleteTheme(themeName)
                callbacks.onRefreshThemes()
                onNavigateBack()
            },
        )
    }
}

// Edit sub-page for a theme: lays out the theme name, the background media slots,
// the save action and any error text.
@Composable
internal fun ThemeEditSubPage(
    themeName: String,
    themeCreationState: HomeThemeCreationState,
    focusedIndex: Int,
    callbacks: IisuSettingsCallbacks,
    onNavigateBack: () -> Unit,
    onNavigateToSubPage: (String, String, String?) -> Unit,
    onSelectThemeForOptions: (String) -> Unit,
    currentThemeName: String?,
    availableThemes: List<ThemeOption>,
    onSubPageFocusedIndexChange: (Int) -> Unit,
    onActivateTextInput: (String) -> Unit = {},
    onSetLastCreatedTheme: (String) -> Unit = {},
) {
    // Remembered per composition of the page; the edit form starts at the top when it is opened.
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // Four media slots (0 to 3) plus save (4). There is no name row, so each slot's index is one
    // lower than on the create page; for example, home dark is 2 there and 1 here.
    val totalItems = 5
    // Keeps the focused item in view, assuming 64dp per item.
    LaunchedEffect(focusedIndex, totalItems) {
        // A negative focus index means no row is focused, and the scroll stays where it is.
        if (focusedIndex < 0 || totalItems == 0) return@LaunchedEffect
        // Example: focus 4 at density 2.0 gives 4 × 128px = 512px. Any index above 4 is clamped to
        // 4.
        val itemTopPx =
            with(density) { (focusedIndex.coerceIn(0, totalItems - 1) * 64.dp.toPx()).toInt() }
                .coerceAtLeast(0)
        // runCatching keeps an interrupted scroll animation from escaping the effect when focus
        // changes quickly.
        runCatching { scrollState.animateScrollTo(itemTopPx) }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The theme name is formatted into the localized title and is not focusable.
        Text(
            text = stringResource(R.string.theme_subpage_edit_theme_title, themeName),
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        // An explanatory line only. It takes no focus index, so the first slot is still index 0.
        Text(
            text = stringResource(R.string.theme_subpage_replace_background_images),
            modifier = Modifier.padding(horizontal = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // The slots show the draft that loadExistingThemeIntoDraft filled. Detail slots may
        // therefore show the home file when the theme has no detail media of its own, and a pick
        // replaces only the targeted slot.
        ThemeMediaSlot(
            label = stringResource(R.string.context_menu_custom_theme_home_light),
            selection = themeCreationState.homeLight,
            isRequired = true,
            isFocused = focusedIndex == 0,
            onClick = {
                onSubPageFocusedIndexChange(0)
                callbacks.onRequestImagePicker(ThemeMediaTarget.HOME_LIGHT)
            },
        )
        ThemeMediaSlot(
            label = stringResource(R.string.context_menu_custom_theme_home_dark),
            selection = themeCreationState.homeDark,
            isRequired = false,
            isFocused = focusedIndex == 1,
            onClick = {
                onSubPageFocusedIndexChange(1)
                callbacks.onRequestImagePicker(ThemeMediaTarget.HOME_DARK)
            },
        )
        ThemeMediaSlot(
            label = stringResource(R.string.context_menu_custom_theme_detail_light),
            selection = themeCreationState.detailLight,
            isRequired = false,
            isFocused = focusedIndex == 2,
            onClick = {
                onSubPageFocusedIndexChange(2)
                callbacks.onRequestImagePicker(ThemeMediaTarget.DETAIL_LIGHT)
            },
        )
        ThemeMediaSlot(
            label = stringResource(R.string.context_menu_custom_theme_detail_dark),
            selection = themeCreationState.detailDark,
            isRequired = false,
            isFocused = focusedIndex == 3,
            onClick = {
                onSubPageFocusedIndexChange(3)
                callbacks.onRequestImagePicker(ThemeMediaTarget.DETAIL_DARK)
            },
        )

        // Visual gap only; save keeps index 4.
        Spacer(Modifier.height(8.dp))
        // The selectedThemeForOptions argument receives the edited theme's name here, where the
        // create page passes null. The other arguments follow the same order as the create page's
        // call.
        SettingsActionItem(
            title = if (themeCreationState.isCreating) "Saving..." else "Save Changes",
            icon = Icons.Default.Save,
            isFocused = focusedIndex == 4,
            onClick = {
                onSubPageFocusedIndexChange(4)
                performThemeSubPageAction(
                    "theme_edit",
                    4,
                    availableThemes,
                    currentThemeName,
                    themeName,
                    themeCreationState,
                    callbacks,
                    onNavigateToSubPage,
                    onNavigateBack,
                    onSelectThemeForOptions,
                    onSetLastCreatedTheme,
                    onActivateTextInput,
                )
            },
        )

        // Shown under the save button only while the draft has an error; loading a theme into the
        // draft clears it.
        themeCreationState.errorMessage?.let { message ->
            Text(
                text = message,
                modifier = Modifier.padding(horizontal = 4.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
