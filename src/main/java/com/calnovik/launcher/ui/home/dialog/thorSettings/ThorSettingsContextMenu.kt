/*
 * Builds the context menu items for adjusting each screen's brightness and choosing a display
 * mode. Brightness is held in saved state as a percent and loaded once from ThorSettingsController
 * after DeviceProfiles.init. Every slider drag or step writes it back to the controller on a
 * 0..255 scale. The display mode is an int from 0 to 2 that is kept locally, handed to
 * onSetThorDisplayMode and then followed by onDismissAll. The four state values are the remember
 * keys, so the item list is rebuilt whenever any of them changes.
 */
package com.calnovik.launcher.ui.home.dialog.thorSettings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Brightness6
import androidx.compose.material.icons.filled.TabletAndroid
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.ViewCarousel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.contextMenu
import com.calnovik.system.DeviceProfiles
import com.calnovik.system.ThorSettingsController

/**
 * Creates context menu items for Thor device settings (brightness and display mode).
 *
 * Displays a sub-menu for brightness control (top screen, bottom screen, or both)
 * and a group of radio options for switching between dual display and single display modes.
 */
@Composable
fun rememberThorSettingsContextMenuItems(
    onSetThorDisplayMode: (Int) -> Unit,
    onDismissAll: () -> Unit
): List<ContextMenuItem> {
    // LocalContext.current can only be read during composition, so the context is captured here
    // for the LaunchedEffect below.
    val context = LocalContext.current

    // Brightness settings strings
    val thorSettingsBrightnessLabel = stringResource(id = R.string.thor_settings_brightness_settings)
    // stringResource is composable, so every label is resolved here rather than inside the
    // non-composable builder lambda under remember.
    val thorSettingsBrightnessTopLabel = stringResource(id = R.string.thor_settings_set_top_brightness)
    val thorSettingsBrightnessBottomLabel = stringResource(id = R.string.thor_settings_set_bottom_brightness)
    val thorSettingsBrightnessBothLabel = stringResource(id = R.string.thor_settings_set_both_brightness)

    // Display mode settings strings
    val thorSettingsDisplayModeLabel = stringResource(id = R.string.thor_settings_display_options)
    val thorSettingsDualDisplayModeLabel = stringResource(id = R.string.thor_settings_dual_display_mode)
    val thorSettingsSingleTopScreen = stringResource(id = R.string.thor_settings_top_screen_only)
    val thorSettingsSingleBottomScreen = stringResource(id = R.string.thor_settings_bottom_screen_only)

    // The sliders show 50 percent until the LaunchedEffect load replaces the value with the
    // device's actual brightness.
    val topBrightnessState = rememberSaveable { mutableFloatStateOf(50f) }
    val bottomBrightnessState = rememberSaveable { mutableFloatStateOf(50f) }
    val bothBrightnessState = rememberSaveable { mutableFloatStateOf(50f) }
    // The mode is 0 for dual, 1 for the top screen only and 2 for the bottom screen only, matching
    // the radio items below. It is never read from the device and changes only through
    // applyDisplayMode.
    val selectedDisplayModeState = rememberSaveable { mutableIntStateOf(0) }

    // Brightness is shown as a percentage and sent to the controller as 0..255
    fun setTopBrightness(percent: Float) {
        // The value is clamped first so that the plus and minus steps stop at the ends, for
        // example 98 + 5 = 103 becomes 100, which is sent as 255.
        val p = percent.coerceIn(0f, 100f)
        topBrightnessState.floatValue = p
        // toInt truncates, so 50 percent gives 127.5, which becomes 127. The loader divides by
        // 255, so 127 reads back as about 49.8 and is shown as "49%".
        val value = ((p / 100f) * 255f).toInt().coerceIn(0, 255)
        ThorSettingsController.setBrightness(DeviceProfiles.thorPrimaryDisplayId, value, false)
    }

    fun setBottomBrightness(percent: Float) {
        val p = percent.coerceIn(0f, 100f)
        bottomBrightnessState.floatValue = p
        val value = ((p / 100f) * 255f).toInt().coerceIn(0, 255)
        // This uses the same percent to 0..255 conversion as the top screen, but targets the
        // external display id.
        ThorSettingsController.setBrightness(DeviceProfiles.thorExternalDisplayId, value, false)
    }

    // The combined slider writes all three states so the per-screen sliders show the same percent.
    // It then makes a single setBrightnessBoth call instead of two per-display calls.
    fun setBothBrightness(percent: Float) {
        val p = percent.coerceIn(0f, 100f)
        bothBrightnessState.floatValue = p
        topBrightnessState.floatValue = p
        bottomBrightnessState.floatValue = p
        val value = ((p / 100f) * 255f).toInt().coerceIn(0, 255)
        ThorSettingsController.setBrightnessBoth(value, false)
    }

    fun applyDisplayMode(mode: Int) {
        // Out-of-range modes are clamped, so 5 becomes 2, and the callback receives the clamped
        // value.
        selectedDisplayModeState.intValue = mode.coerceIn(0, 2)
        onSetThorDisplayMode(selectedDisplayModeState.intValue)
        // The parent is dismissed only after the mode callback has run.
        onDismissAll()
    }

    // Load the current brightness of both screens once
    LaunchedEffect(Unit) {
        // init runs before either display id is read below.
        DeviceProfiles.init(context)

        // The raw 0..255 value is converted to a percent without rounding or clamping, so 200
        // gives about 78.4, which is shown as "78%".
        val top = ThorSettingsController.getBrightness(DeviceProfiles.thorPrimaryDisplayId) / 255f * 100f
        val bottom = ThorSettingsController.getBrightness(DeviceProfiles.thorExternalDisplayId) / 255f * 100f
        topBrightnessState.floatValue = top
        bottomBrightnessState.floatValue = bottom
        // The combined slider starts from the top screen's value, not from an average of the two
        // screens.
        bothBrightnessState.floatValue = top
    }

    // The menu is rebuilt whenever one of these keys changes. The value and isSelected lambdas
    // still read the state when they are called.
    return remember(
        topBrightnessState.floatValue,
        bottomBrightnessState.floatValue,
        bothBrightnessState.floatValue,
        selectedDisplayModeState.intValue
    ) {
        contextMenu {
            subMenu(
                id = "brightness_settings",
                label = thorSettingsBrightnessLabel,
                icon = Icons.Default.Brightness6
            ) {
                slider(
                    id = "brightness_top",
                    label = thorSettingsBrightnessTopLabel,
                    icon = Icons.Default.TabletAndroid,
                    value = { topBrightnessState.floatValue },
                    valueLabel = { v -> "${v.toInt()}%" },
                    onValueChange = { v -> setTopBrightness(v) },
                    onDecrease = { setTopBrightness(topBrightnessState.floatValue - 5f) },
                    onIncrease = { setTopBrightness(topBrightnessState.floatValue + 5f) },
                    valueRange = 0f..100f,
                    steps = 20
                )

                slider(
                    id = "brightness_bottom",
                    label = thorSettingsBrightnessBottomLabel,
                    icon = Icons.Default.ViewCarousel,
                    value = { bottomBrightnessState.floatValue },
                    valueLabel = { v -> "${v.toInt()}%" },
                    onValueChange = { v -> setBottomBrightness(v) },
                    onDecrease = { setBottomBrightness(bottomBrightnessState.floatValue - 5f) },
                    onIncrease = { setBottomBrightness(bottomBrightnessState.floatValue + 5f) },
                    valueRange = 0f..100f,
                    steps = 20
                )

                slider(
                    id = "brightness_both",
                    label = thorSettingsBrightnessBothLabel,
                    icon = Icons.Default.Brightness6,
                    value = { bothBrightnessState.floatValue },
                    valueLabel = { v -> "${v.toInt()}%" },
                    onValueChange = { v -> setBothBrightness(v) },
                    onDecrease = { setBothBrightness(bothBrightnessState.floatValue - 5f) },
                    onIncrease = { setBothBrightness(bothBrightnessState.floatValue + 5f) },
                    valueRange = 0f..100f,
                    steps = 20
                )
            }

            // Each radio is marked selected by comparing the mode int with its own number, so
            // exactly one of the three matches any value from 0 to 2.
            group(
                id = "display_options",
                title = thorSettingsDisplayModeLabel,
                icon = Icons.Default.Tv
            ) {
                radio(
                    id = "display_mode_dual",
                    label = thorSettingsDualDisplayModeLabel,
                    icon = Icons.Default.Brightness6,
                    isSelected = { selectedDisplayModeState.intValue == 0 },
                    dismissOnClick = true,
                    onSelect = { applyDisplayMode(0) }
                )
                radio(
                    id = "display_mode_top",
                    label = thorSettingsSingleTopScreen,
                    icon = Icons.Default.TabletAndroid,
                    isSelected = { selectedDisplayModeState.intValue == 1 },
                    dismissOnClick = true,
                    onSelect = { applyDisplayMode(1) }
                )
                radio(
                    id = "display_mode_bottom",
                    label = thorSettingsSingleBottomScreen,
                    icon = Icons.Default.ViewCarousel,
                    isSelected = { selectedDisplayModeState.intValue == 2 },
                    dismissOnClick = true,
                    onSelect = { applyDisplayMode(2) }
                )
            }
        }
    }
}
