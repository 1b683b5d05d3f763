package com.calnovik.launcher.ui.home.dialog.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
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
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState
import com.calnovik.launcher.ui.theme.ThemeOption

// Edit sub-page for a theme: lays out the theme name, the background media slots,
// the save action and any error text.
@Composable
fun ThemeEditSubPage(
    themeName: String,
    themeCreationState: HomeThemeCreationState,
    focusedIndex: Int,
    callbacks: IisuSettingsCallbacks,
    onNavigateBack: () -> Unit,
    onNavigateToSubPage: (String, String?, String) -> Unit,
    onSelectThemeForOptions: (String) -> Unit,
    currentThemeName: String?,
    availableThemes: List<ThemeOption>,
    onSubPageFocusedIndexChange: (Int) -> Unit,
    onActivateTextInput: (String?) -> Unit = {},
    onSetLastCreatedTheme: (String) -> Unit = {},
) {
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // Five focusable rows: the four media slots (indices 0 to 3) and the save action (index 4). It
    // must match the isFocused indices below, or the scroll clamp stops short of the last row.
    val totalItems = 5
    // Keeps the focused item in view, assuming 64dp per item.
    LaunchedEffect(focusedIndex, totalItems) {
        // A negative index means nothing on this page has focus, so the scroll position is left
        // where it is.
        if (focusedIndex < 0 || totalItems == 0) return@LaunchedEffect
        // Example: focusedIndex 3 at density 2.0 gives 3 * 128 = 384px. The index is clamped to
        // 0..4, so an out-of-range index scrolls to the save row instead of past it.
        val itemTopPx =
            with(density) { (focusedIndex.coerceIn(0, totalItems - 1) * 64.dp.toPx()).toInt() }
                .coerceAtLeast(0)
        // animateScrollTo throws a cancellation exception when focus changes mid-animation and the
        // effect restarts. runCatching swallows it so the new effect takes over quietly.
        runCatching { scrollState.animateScrollTo(itemTopPx) }
    }

    // verticalScroll plus 12dp spacing makes the real row heights differ from the 64dp estimate.
    // Long lists may therefore land slightly off, but the focused row still moves toward view.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.theme_subpage_edit_theme_title, themeName),
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = stringResource(R.string.theme_subpage_replace_background_images),
            modifier = Modifier.padding(horizontal = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // Each slot first reports its own index and then opens the picker, so focus stays on the
        // tapped slot when the picker returns. Only the home-light image is marked required.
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

        Spacer(Modifier.height(8.dp))
        // The title switches while themeCreationState.isCreating is true. The click still runs and
        // passes the action index 4 with the "theme_edit" page key, so those must stay in line
        // with performThemeSubPageAction.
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

        // The error text shows only while errorMessage is non-null. It sits below the save row, so
        // it does not shift the focus indices.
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
