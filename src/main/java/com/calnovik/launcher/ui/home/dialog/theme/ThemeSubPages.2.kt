package com.calnovik.launcher.ui.home.dialog.theme

import androidx.compose.foundation.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsActionItem
import com.calnovik.launcher.ui.home.dialog.iisuSettings.IisuSettingsCallbacks
import com.calnovik.launcher.ui.home.dialog.iisuSettings.IisuSettingsSnapshot
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState

// Theme manager sub page: the create and import actions, the default theme row and one row
// per available theme, plus the scroll and focus effects that go with them.
@Composable
fun ThemeManagerSubPage(
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks,
    themeCreationState: HomeThemeCreationState,
    focusedIndex: Int,
    onNavigateToSubPage: (String, String, String) -> Unit,
    onNavigateBack: () -> Unit,
    onSelectThemeForOptions: (String) -> Unit,
    onSubPageFocusedIndexChange: (Int) -> Unit,
    lastCreatedThemeName: String?,
    onThemeFocused: () -> Unit,
    onSetLastCreatedTheme: (String?) -> Unit = {},
    onActivateTextInput: (String) -> Unit = {}
) {
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // The first three focus slots are create, import and the default theme; theme i sits at slot i
    // + 3, so two themes give 5 slots (0..4).
    val totalMenuItemCount = settings.availableThemes.size + 3

    // A negative focusedIndex means nothing is focused and no scroll happens; a too-large one is
    // clamped to the last slot, e.g. index 9 with 5 slots scrolls as if to slot 4.
    LaunchedEffect(focusedIndex, totalMenuItemCount) {
        if (focusedIndex >= 0 && totalMenuItemCount != 0) {
            val coercedIndex = focusedIndex.coerceIn(0, totalMenuItemCount - 1)
            // Every row is treated as 64dp tall when working out the scroll target
            val target = (coercedIndex * with(density) { 64.dp.toPx() }).toInt().coerceAtLeast(0)

            // The animation is cancelled when focus moves again before it ends; runCatching drops
            // that cancellation instead of letting it end this effect with an exception.
            runCatching { scrollState.animateScrollTo(target) }
        }
    }

    // Re-runs when the theme list changes, so a newly created theme that is not listed yet is
    // focused once it shows up.
    LaunchedEffect(settings.availableThemes, lastCreatedThemeName) {
        val targetThemeName = lastCreatedThemeName
        if (targetThemeName != null) {
            // A name that is not in the list gives -1 and focus stays where it is.
            val targetIndex = settings.availableThemes.indexOfFirst { it.name == targetThemeName }
            if (targetIndex != -1) {
                // Adds the three fixed rows ahead of the themes so the index matches the slot
                // numbering used by isFocused.
                onSubPageFocusedIndexChange(targetIndex + 3)
                onThemeFocused()
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The section titles and the spacer take no focus slot, so the scroll estimate counts only
        // the rows that have one.
        Text(
            text = stringResource(R.string.context_menu_manage_custom_themes),
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )

        // Every row hands performThemeSubPageAction its own slot number and sets focus to that
        // slot first, so clicking and pressing a key on a focused row lead to the same action.
        SettingsActionItem(
            text = stringResource(R.string.context_menu_create_custom_theme),
            icon = Icons.Default.Add,
            isFocused = focusedIndex == 0,
            onClick = {
                onSubPageFocusedIndexChange(0)
                performThemeSubPageAction(
                    subPagePath = "theme_manager",
                    focusedIndex = 0,
                    availableThemes = settings.availableThemes,
                    customThemeName = settings.customThemeName,
                    exportDocumentLauncher = null,
                    themeCreationState = themeCreationState,
                    callbacks = callbacks,
                    onNavigateToSubPage = onNavigateToSubPage,
                    onNavigateBack = onNavigateBack,
                    onSelectThemeForOptions = onSelectThemeForOptions,
                    onSetLastCreatedTheme = onSetLastCreatedTheme,
                    onActivateTextInput = onActivateTextInput
                )
            }
        )

        SettingsActionItem(
            text = stringResource(R.string.theme_subpage_import_theme_zip),
            icon = Icons.Default.FileDownload,
            isFocused = focusedIndex == 1,
            onClick = {
                onSubPageFocusedIndexChange(1)
                performThemeSubPageAction(
                    subPagePath = "theme_manager",
                    focusedIndex = 1,
                    availableThemes = settings.availableThemes,
                    customThemeName = settings.customThemeName,
                    exportDocumentLauncher = null,
                    themeCreationState = themeCreationState,
                    callbacks = callbacks,
                    onNavigateToSubPage = onNavigateToSubPage,
                    onNavigateBack = onNavigateBack,
                    onSelectThemeForOptions = onSelectThemeForOptions,
                    onSetLastCreatedTheme = onSetLastCreatedTheme,
                    onActivateTextInput = onActivateTextInput
                )
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.theme_subpage_available_themes),
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )

        // Slot 2: this row shows as selected only while no custom theme name is set.
        ThemeSelectionRow(
            themeName = null,
            displayName = stringResource(R.string.theme_image_picker_default),
            isSelected = settings.customThemeName == null,
            previewFile = null,
            isFocused = focusedIndex == 2,
            isCustom = false,
            onClick = {
                onSubPageFocusedIndexChange(2)
                performThemeSubPageAction(
                    subPagePath = "theme_manager",
                    focusedIndex = 2,
                    availableThemes = settings.availableThemes,
                    customThemeName = settings.customThemeName,
                    exportDocumentLauncher = null,
                    themeCreationState = themeCreationState,
                    callbacks = callbacks,
                    onNavigateToSubPage = onNavigateToSubPage,
                    onNavigateBack = onNavigateBack,
                    onSelectThemeForOptions = onSelectThemeForOptions,
                    onSetLastCreatedTheme = onSetLastCreatedTheme,
                    onActivateTextInput = onActivateTextInput
                )
            }
        )

        // Each theme row's slot is its list index + 3, the same value the scroll effect and the
        // last-created lookup rely on.
        settings.availableThemes.forEachIndexed { index, theme ->
            ThemeSelectionRow(
                themeName = theme.name,
                displayName = theme.displayName,
                isSelected = theme.isSelected,
                previewFile = theme.previewFile,
                isFocused = focusedIndex == index + 3,
                isCustom = true,
                onClick = {
                    onSubPageFocusedIndexChange(index + 3)
                    performThemeSubPageAction(
                        subPagePath = "theme_manager",
                        focusedIndex = index + 3,
                        availableThemes = settings.availableThemes,
                        customThemeName = settings.customThemeName,
                        exportDocumentLauncher = null,
                        themeCreationState = themeCreationState,
                        callbacks = callbacks,
                        onNavigateToSubPage = onNavigateToSubPage,
                        onNavigateBack = onNavigateBack,
                        onSelectThemeForOptions = onSelectThemeForOptions,
                        onSetLastCreatedTheme = onSetLastCreatedTheme,
                        onActivateTextInput = onActivateTextInput
                    )
                }
            )
        }
    }
}
