package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.RocketLaunch
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material.icons.filled.Vibration
import androidx.compose.material.icons.filled.VolumeUp
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.launcher.ui.home.dialog.settingsGroup
import com.calnovik.settings.DualDisplayHomeLocation
import com.calnovik.settings.HomeGlassSettings
import kotlin.math.round
import kotlin.ranges.coerceIn

// Slider position 0..1 maps linearly onto the blur radius, starting at 2 dp.
private val HomeGlassSliderSpan = 14f

private fun homeGlassBlurDpToSliderValue(blurRadiusDp: Int): Float {
    if (HomeGlassSliderSpan <= 0f) return 0f
    // Inverse of sliderValueToHomeGlassBlurDp: the radius is normalized first, then 2 dp is
    // removed and the rest divided by the span, so 9 dp gives (9 - 2) / 14 = 0.5.
    return (HomeGlassSettings.normalizeBlurRadiusDp(blurRadiusDp) - 2) / HomeGlassSliderSpan
}

private fun sliderValueToHomeGlassBlurDp(sliderValue: Float): Int {
    // Guards a zero or negative span, which would make every slider position collapse onto the 2
    // dp start; 8 dp is returned instead.
    if (HomeGlassSliderSpan <= 0f) return 8
    val normalized = sliderValue.coerceIn(0f, 1f)
    val rawDp = (normalized * HomeGlassSliderSpan) + 2f
    // Rounding before normalizing keeps the slider on whole dp steps, so 0.5 gives 7 + 2 = 9 dp
    // and 1.0 gives 16 dp.
    return HomeGlassSettings.normalizeBlurRadiusDp(round(rawDp).toInt())
}

fun buildGeneralSettingsItems(
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks,
    onDismiss: () -> Unit
): List<SettingsItem> {
    // Computed once from the snapshot, like every other state read here, so each list reflects the
    // settings at build time.
    val thorDisplayEnabled = settings.dualDisplayHomeLocation == DualDisplayHomeLocation.ThorExternal

    return buildList {
        add(settingsGroup("launcher", "Launch Behavior", Icons.Default.RocketLaunch) {
                toggle("force_iisu", "Enable iiSU Launch on Home Button Press", iconVector = Icons.Default.Home, stateProvider = { settings.forceIisuOnHomeButton }, onToggle = { callbacks.onForceIisuOnHomeButtonChange(!settings.forceIisuOnHomeButton) })
            })

        val layoutGroup = settingsGroup("layout", "Home Layout", Icons.Default.Dashboard) {
            radio("layout_standard", "Standard Layout", iconVector = Icons.Default.GridView, stateProvider = { settings.homeMenuLayoutStyle == HomeMenuLayoutStyle.Standard }, onSelect = { callbacks.onHomeMenuLayoutStyleChange(HomeMenuLayoutStyle.Standard); onDismiss() })
        }
        add(layoutGroup)

        // The bottom-screen toggle exists only on devices reporting a second display.
        if (settings.hasDualDisplay) {
            add(SettingsItem.Toggle(
                    key = "display_thor_toggle",
                    label = "Show Home on Bottom screen",
                    iconVector = Icons.Default.SwapVert,
                    stateProvider = { settings.dualDisplayHomeLocation == DualDisplayHomeLocation.ThorExternal },
                    onToggle = {
                        val newValue = if (settings.dualDisplayHomeLocation == DualDisplayHomeLocation.ThorExternal) {
                            DualDisplayHomeLocation.PrimaryHome
                        } else {
                            DualDisplayHomeLocation.ThorExternal
                        }
                        callbacks.onDualDisplayHomeLocationChange(newValue)
                        onDismiss()
                    }
                )
            )
        }

        add(SettingsItem.Action(
                key = "refresh_metadata",
                label = "Refresh all metadata",
                iconVector = Icons.Default.Refresh,
                onClick = {
                    onDismiss()
                    callbacks.onRefreshMetadata()
                }
            )
        )
    }
}

fun buildControllerSettingsItems(
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks
): List<SettingsItem> {
    return listOf(
        SettingsItem.Toggle(
            key = "swap_ab_xy",
            label = "Swap A/B and X/Y buttons",
            iconVector = Icons.Default.SwapHoriz,
            stateProvider = { settings.swapAbXy },
            onToggle = { callbacks.onSwapAbXyChange(!settings.swapAbXy) }
        )
    )
}

fun buildAudioSettingsItems(
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks
): List<SettingsItem> {
    return buildList {
        add(
            SettingsItem.Toggle(
                key = "ui_sounds",
                label = "Enable UI sounds",
                iconVector = Icons.Default.VolumeUp,
                stateProvider = { settings.uiSoundsEnabled },
                onToggle = { callbacks.onUiSoundsEnabledChange(!settings.uiSoundsEnabled) }
            )
        )

        // Haptics are offered only while UI sounds are on; turning sounds off drops the row but
        // leaves the stored haptics value unchanged.
        if (settings.uiSoundsEnabled) {
            add(
                SettingsItem.Toggle(
                    key = "haptics",
                    label = "Enable Haptics",
                    iconVector = Icons.Default.Vibration,
                    stateProvider = { settings.hapticsEnabled },
                    onToggle = { callbacks.onHapticsEnabledChange(!settings.hapticsEnabled) }
                )
            )
        }
    }
}
