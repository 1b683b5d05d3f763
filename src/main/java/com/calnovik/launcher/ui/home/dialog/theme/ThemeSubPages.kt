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
    val context = LocalContext.current
    // Reloads the draft whenever the edit page opens, or when the chosen theme or the draft's
    // original name changes. Every other page returns at once, so the draft is only overwritten on
    // "theme_edit".
    LaunchedEffect(currentSubPage.pageId, selectedThemeForOptions, themeCreationState.originalThemeName) {
        if (currentSubPage.pageId != "theme_edit") {
            return@LaunchedEffect
        }
        // A name already in the draft takes priority over the theme picked in the options list.
        // With no name from either source there is nothing to load, and the draft is left as it
        // is.
        val originalThemeName = themeCreationState.originalThemeName ?: selectedThemeForOptions
        if (originalThemeName == null) {
            return@LaunchedEffect
        }

        loadExistingThemeIntoDraft(context, originalThemeName, themeCreationState)
    }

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
                    // The outer branch groups the theme sub-pages. This inner when picks the page,
                    // and each page gets its own set of callbacks and focus state.
                    when (targetPage) {
                        "theme_options" -> ThemeOptionsSubPage(
                            themeName = selectedThemeForOptions ?: "",
                            settings = settings,
                            callbacks = callbacks,
                            subPageFocusedIndex = subPageFocusedIndex,
                            onNavigateBack = onNavigateBack,
                            onNavigateToSubPage = onNavigateToSubPage,
                            onSelectThemeForOptions = onSelectThemeForOptions,
                            customThemeName = settings.customThemeName,
                            availableThemes = settings.availableThemes,
                            themeCreationState = themeCreationState,
                            onFocusedIndexChange = onSubPageFocusedIndexChange,
                            onActivateTextInput = onActivateTextInput,
                            onSetLastCreatedTheme = onSetLastCreatedTheme
                        )

                        "theme_create" -> ThemeCreateSubPage(
                            themeCreationState = themeCreationState,
                            subPageFocusedIndex = subPageFocusedIndex,
                            callbacks = callbacks,
                            onNavigateBack = onNavigateBack,
                            onNavigateToSubPage = onNavigateToSubPage,
                            onSelectThemeForOptions = onSelectThemeForOptions,
                            customThemeName = settings.customThemeName,
                            availableThemes = settings.availableThemes,
                            onFocusedIndexChange = onSubPageFocusedIndexChange,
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
                            subPageFocusedIndex = subPageFocusedIndex,
                            callbacks = callbacks,
                            onNavigateBack = onNavigateBack,
                            onNavigateToSubPage = onNavigateToSubPage,
                            onSelectThemeForOptions = onSelectThemeForOptions,
                            customThemeName = settings.customThemeName,
                            availableThemes = settings.availableThemes,
                            onFocusedIndexChange = onSubPageFocusedIndexChange,
                            onActivateTextInput = onActivateTextInput,
                            onSetLastCreatedTheme = onSetLastCreatedTheme
                        )

                        "theme_manager" -> ThemeManagerSubPage(
                            settings = settings,
                            callbacks = callbacks,
                            themeCreationState = themeCreationState,
                            subPageFocusedIndex = subPageFocusedIndex,
                            onNavigateToSubPage = onNavigateToSubPage,
                            onNavigateBack = onNavigateBack,
                            onSelectThemeForOptions = onSelectThemeForOptions,
                            onFocusedIndexChange = onSubPageFocusedIndexChange,
                            lastCreatedThemeName = lastCreatedThemeName,
                            onThemeFocused = onThemeFocused,
                            onSetLastCreatedTheme = onSetLastCreatedTheme,
                            onActivateTextInput = onActivateTextInput
                        )
                    }
                }

                // A null pageId means no sub-page is open. The flattened list is rebuilt from
                // expandedGroups on every composition, so focusedItemIndex is measured against the
                // groups currently expanded.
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
 * Fills the draft from the files already saved for an existing theme so the edit page starts from
 * them. Sets the name fields, clears creating and errorMessage, then replaces all four media
 * slots, so any earlier draft media is overwritten even when a file is not found (that slot
 * becomes null).
 */
private fun loadExistingThemeIntoDraft(
    context: Context,
    themeName: String,
    draft: HomeThemeCreationState
) {
    // originalThemeName is the key the effect above reads, so setting it here changes that key and
    // the effect restarts once. The restart resolves to the same name and reloads the same files.
    draft.originalThemeName = themeName
    draft.themeName = themeName
    draft.creating = false
    draft.errorMessage = null
    val extensions = customThemeImageExtensions() + customThemeVideoExtensions()

    // Looks up one asset by file-name prefix among both image and video extensions. Returns null
    // when no matching file exists. isVideo comes from the found file's extension, not from the
    // prefix.
    fun resolveSelection(prefix: String): ThemeMediaSelection? {
        val file = findCustomThemeAssetByPrefix(
            context,
            themeName,
            listOf(prefix),
            extensions
        ) ?: return null

        return ThemeMediaSelection(
            uri = Uri.fromFile(file),
            isVideo = ThemeImageRepository.isVideoExtension(file.extension),
            fileName = file.name.takeIf(String::isNotBlank)
        )
    }

    draft.homeLight = resolveSelection("home_background")
    draft.homeDark = resolveSelection("home_background_dark")
    // A theme with no detail_background file falls back to the home light selection, so the detail
    // slot shows the same media as home instead of being empty. This must run after homeLight is
    // assigned, or the fallback would read the previous draft value.
    draft.detailLight = resolveSelection("detail_background") ?: draft.homeLight
    // Same fallback for the dark variant, reading homeDark, so it also depends on the line above
    // having run first.
    draft.detailDark = resolveSelection("detail_background_dark") ?: draft.homeDark
}
