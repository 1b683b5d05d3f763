package com.calnovik.launcher.ui.home.dialog.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsActionItem
import com.calnovik.launcher.ui.home.dialog.SettingsTextInputItem
import com.calnovik.launcher.ui.home.dialog.iisuSettings.IisuSettingsCallbacks
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState
import com.calnovik.launcher.ui.theme.ThemeOption

/**
 * Creation page for a custom theme. Focus indices 0 to 5 map to the rows in display order, and
 * each row's click reports its own index through onSubPageFocusedIndexChange before acting, so
 * focus follows touch input too.
 */
@Composable
fun ThemeCreateSubPage(
    themeCreationState: HomeThemeCreationState,
    focusedIndex: Int,
    callbacks: IisuSettingsCallbacks,
    onNavigateBack: () -> Unit,
    onNavigateToSubPage: (String, String, String) -> Unit,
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
    // Read during composition because the LaunchedEffect body cannot access composition locals; it
    // is used there to turn dp into pixels.
    val density = androidx.compose.ui.platform.LocalDensity.current
    // Must match the number of focusable rows below (name, four image slots, create); adding or
    // removing a row without changing this count shifts the scroll target and the clamp.
    val totalItems = 6

    // Scroll to the focused item so it stays in view.
    LaunchedEffect(focusedIndex, totalItems) {
        // A negative index means nothing is focused on this page, so the scroll position is left
        // alone.
        if (focusedIndex < 0 || totalItems == 0) return@LaunchedEffect
        // Clamps to the six rows listed above, so an index past the create action scrolls to the
        // last row instead of past the content.
        val clamped = focusedIndex.coerceIn(0, totalItems - 1)
        val px = with(density) { 64.dp.toPx() }
        // Each row is treated as 64dp tall, so the target offset is row index times that height;
        // index 3 at density 2.0 gives 3 * 128 = 384px. Rows taller than 64dp will scroll short of
        // the focused row.
        val targetScroll = (px * clamped).toInt().coerceAtLeast(0)
        // animateScrollTo suspends and can be cancelled when focusedIndex changes mid-animation;
        // runCatching swallows that cancellation so a rapid focus move does not crash the effect.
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
                hint = stringResource(R.string.theme_subpage_enter_theme_name),
                singleLine = false,
                isFocused = focusedIndex == 0,
                isActive = activeTextInputId == "theme_name",
                onFinalValue = { newV -> themeCreationState.themeName = newV; onTextInputDone("theme_name") },
                onCancel = { onTextInputCancel("theme_name") },
                onActivate = { onSubPageFocusedIndexChange(0); onActivateTextInput("theme_name") }
            )

            // These spacers add to the 12dp column spacing, so the real height differs from the
            // 64dp per row assumed for scrolling.
            Spacer(modifier = Modifier.height(8.dp))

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
                isFirst = true,
                isSelected = focusedIndex == 1
            )

            // Home dark second
            ThemeMediaSlot(
                label = stringResource(R.string.context_menu_custom_theme_home_dark),
                selection = themeCreationState.homeDark,
                onClick = {
                    onSubPageFocusedIndexChange(2)
                    callbacks.onRequestImagePicker(ThemeMediaTarget.HOME_DARK)
                },
                isFirst = false,
                isSelected = focusedIndex == 2
            )

            // Detail light third
            ThemeMediaSlot(
                label = stringResource(R.string.context_menu_custom_theme_detail_light),
                selection = themeCreationState.detailLight,
                onClick = {
                    onSubPageFocusedIndexChange(3)
                    callbacks.onRequestImagePicker(ThemeMediaTarget.DETAIL_LIGHT)
                },
                isFirst = false,
                isSelected = focusedIndex == 3
            )

            // Detail dark fourth
            ThemeMediaSlot(
                label = stringResource(R.string.context_menu_custom_theme_detail_dark),
                selection = themeCreationState.detailDark,
                onClick = {
                    onSubPageFocusedIndexChange(4)
                    callbacks.onRequestImagePicker(ThemeMediaTarget.DETAIL_DARK)
                },
                isFirst = false,
                isSelected = focusedIndex == 4
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Create action (last)
            val createLabel = if (themeCreationState.isCreating) {
                // While a creation is in progress the label changes, but the click handler is
                // still attached and calls the same action.
                stringResource(R.string.context_menu_custom_theme_creating)
            } else {
                stringResource(R.string.context_menu_custom_theme_create)
            }
            // Passes the fixed action id and index 5 to performThemeSubPageAction; the null
            // argument stands where the other sub-pages pass their own value.
            SettingsActionItem(
                label = createLabel,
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
                isSelected = focusedIndex == 5
            )

            // Shown below the create action, only while the creation state holds an error message.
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
