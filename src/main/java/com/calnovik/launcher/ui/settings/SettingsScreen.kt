/*
 * Renders the launcher's settings as a stateless Compose screen. Every selection is read from the
 * passed LauncherSettings, and every tap only calls a callback, so a radio button moves only after
 * the caller stores the choice and recomposes with new settings. The dual-display section depends
 * on DualDisplayState and appears only while a secondary display is present. Theme and layout rows
 * are built from enum entries in declaration order, and the private OptionRow draws each radio
 * line.
 */
package com.calnovik.launcher.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.dualdisplay.DualDisplayState
import com.calnovik.settings.DualDisplayHomeLocation
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.LauncherSettings
import com.calnovik.settings.ThemeMode

/**
 * The settings screen: theme mode, home layout, where home lives with a second display attached,
 * and the update check. Every choice goes out through its callback.
 */
@Composable
fun SettingsScreen(
    settings: LauncherSettings,
    onThemeSelected: (ThemeMode) -> Unit,
    onHomeLayoutSelected: (HomeLayoutMode) -> Unit,
    onSetDualDisplayHomeLocation: (DualDisplayHomeLocation) -> Unit,
    onCheckForUpdates: () -> Unit,
    dualDisplayState: DualDisplayState,
    onBack: () -> Unit,
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        // verticalScroll comes before padding, so the 24 dp inset sits inside the scrolled content
        // and scrolls with it; the scroll position is the only state this screen remembers.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = stringResource(R.string.onboarding_hub_appearance), style = MaterialTheme.typography.titleLarge)
            // The when is exhaustive over ThemeMode, so a new entry fails to compile until it has
            // a label string.
            ThemeMode.entries.forEach { mode ->
                OptionRow(
                    label = stringResource(
                        when (mode) {
                            ThemeMode.SYSTEM -> R.string.onboarding_summary_theme_system
                            ThemeMode.LIGHT -> R.string.onboarding_summary_theme_light
                            ThemeMode.DARK -> R.string.onboarding_summary_theme_dark
                        }
                    ),
                    selected = settings.themeMode == mode,
                    onClick = { onThemeSelected(mode) },
                )
            }
            Text(text = stringResource(R.string.onboarding_summary_home_style_title), style = MaterialTheme.typography.titleLarge)
            // Same pattern for HomeLayoutMode: one row per entry in declaration order, with an
            // exhaustive when for the labels.
            HomeLayoutMode.entries.forEach { mode ->
                OptionRow(
                    label = stringResource(
                        when (mode) {
                            HomeLayoutMode.Standard -> R.string.onboarding_home_layout_standard
                            HomeLayoutMode.Wide -> R.string.onboarding_home_layout_wide
                        }
                    ),
                    selected = settings.homeLayoutMode == mode,
                    onClick = { onHomeLayoutSelected(mode) },
                )
            }
            // Where home lives matters only with a second display attached.
            if (dualDisplayState.secondaryDisplay != null) {
                Text(text = stringResource(R.string.onboarding_summary_display_mode_title), style = MaterialTheme.typography.titleLarge)
                // Labels here are the enum constant names as declared, not string resources, so
                // renaming a constant changes the visible text.
                DualDisplayHomeLocation.entries.forEach { location ->
                    OptionRow(
                        label = location.name,
                        selected = settings.dualDisplayHomeLocation == location,
                        onClick = { onSetDualDisplayHomeLocation(location) },
                    )
                }
            }
            // Both buttons pass their callbacks straight through; this screen performs no update
            // check or navigation itself.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onClick = onCheckForUpdates) { Text(stringResource(R.string.settings_check_for_updates)) }
                OutlinedButton(onClick = onBack) { Text(stringResource(R.string.settings_back)) }
            }
        }
    }
}

/**
 * Radio line used above: only the RadioButton takes clicks and the label text does not, unlike
 * LaunchPreferenceOptionRow, where the whole row is selectable.
 */
@Composable
private fun OptionRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(text = label, style = MaterialTheme.typography.bodyLarge)
    }
}
