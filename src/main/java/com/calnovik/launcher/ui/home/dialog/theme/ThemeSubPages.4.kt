package com.calnovik.launcher.ui.home.dialog.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FileUpload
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
import com.calnovik.launcher.ui.theme.ThemeOption

// Options page for one theme: a scrolling column with the theme name as title
// and the apply (only when it is not the current theme), edit, export and
// delete actions. It keeps the scroll position on the focused action.
@Composable
fun ThemeOptionsSubPage(
    themeName: String,
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks,
    focusedIndex: Int,
    onNavigateBack: () -> Unit,
    onNavigateToSubPage: (String, String, String) -> Unit,
    onSelectThemeForOptions: (String) -> Unit,
    currentThemeName: String?,
    availableThemes: List<ThemeOption>,
    themeCreationState: HomeThemeCreationState,
    onSubPageFocusedIndexChange: (Int) -> Unit,
    onActivateTextInput: (String) -> Unit = {},
    onSetLastCreatedTheme: (String) -> Unit = {},
) {
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    val isSelected = settings.customThemeName == themeName
    // The apply action is hidden when this theme is already the current one. That leaves three
    // actions (edit, export, delete) instead of four, and every offset below shifts down by one.
    val itemCount = if (isSelected) 3 else 4
    val editActionTitle = stringResource(R.string.context_menu_custom_theme_edit_title)

    // Re-runs whenever focus moves or the item count changes, so a focus change from outside
    // (controller navigation) brings the focused action into view.
    LaunchedEffect(focusedIndex, itemCount) {
        if (focusedIndex < 0 || itemCount == 0) return@LaunchedEffect
        // Rows are assumed to be about 64 dp each, so the scroll target is an estimate, not a
        // measured position. With focus on index 2 at a density of 2.0, the target is 2 * 128 =
        // 256 px.
        val approxItemHeightPx = with(density) { 64.dp.toPx() }
        val target = (focusedIndex.coerceIn(0, itemCount - 1) * approxItemHeightPx)
            .toInt()
            .coerceAtLeast(0)
        // animateScrollTo throws if the effect is cancelled by a newer focus change. The failure
        // is swallowed so only the latest scroll runs.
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
        Text(
            text = themeName,
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )

        // Focus indexes count only the actions, not the title text, so index 0 is the first action
        // shown.
        val applyOffset = 0
        if (!isSelected) {
            SettingsActionItem(
                title = stringResource(R.string.context_menu_custom_theme_apply),
                imageVector = Icons.Default.Check,
                isFocused = focusedIndex == applyOffset,
                onClick = {
                    onSubPageFocusedIndexChange(applyOffset)
                    callbacks.onCustomThemeChange(themeName)
                    callbacks.onRefreshThemes()
                },
            )
        }

        // Edit is index 0 when apply is hidden and index 1 otherwise. This must stay in step with
        // itemCount.
        val editOffset = if (isSelected) 0 else 1
        SettingsActionItem(
            title = editActionTitle,
            imageVector = Icons.Default.Edit,
            isFocused = focusedIndex == editOffset,
            onClick = {
                onSubPageFocusedIndexChange(editOffset)
                // Prepare creation state for editing this theme.
                themeCreationState.reset(themeName)
                themeCreationState.setOriginalThemeName(themeName)
                // Pass the action label as the sub-page title.
                onNavigateToSubPage("theme_edit", editActionTitle, "theme_options")
            },
        )

        val exportOffset = if (isSelected) 1 else 2
        SettingsActionItem(
            title = stringResource(R.string.theme_subpage_export_theme_zip),
            imageVector = Icons.Default.FileUpload,
            isFocused = focusedIndex == exportOffset,
            onClick = {
                onSubPageFocusedIndexChange(exportOffset)
                callbacks.onExportTheme(themeName)
            },
        )

        val deleteOffset = if (isSelected) 2 else 3
        SettingsActionItem(
            title = stringResource(R.string.context_menu_custom_theme_delete),
            imageVector = Icons.Default.Delete,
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
