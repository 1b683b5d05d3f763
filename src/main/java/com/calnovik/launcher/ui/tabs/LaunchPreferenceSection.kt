/*
 * Renders a padded section with a title, a message and three option rows for the default launch
 * preference: Internal, External and Ask. Each row takes its selected state from the
 * AddEmulatorTabUiState it is given and reports a tap through one shared callback. A row does not
 * mark itself when tapped; what is shown as selected always comes from the state.
 */
package com.calnovik.launcher.ui.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.launcher.state.AddEmulatorTabUiState
import com.calnovik.settings.AppLaunchPreference

/**
 * Holds the state and the callback; invoking an instance draws the section in the current
 * composition.
 */
private class LaunchPreferenceSection(
    private val state: AddEmulatorTabUiState,
    private val onDefaultLaunchPreferenceSelected: (AppLaunchPreference) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringResource(R.string.add_emulator_default_launch_title),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = stringResource(R.string.add_emulator_default_launch_message),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The nested column spaces the option rows 8 dp apart, closer than the 12 dp between
            // the header texts and this group.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                LaunchPreferenceOptionRow(
                    text = stringResource(R.string.add_emulator_default_launch_internal),
                    selected = state.defaultLaunchPreference == AppLaunchPreference.Internal,
                    onClick = { onDefaultLaunchPreferenceSelected(AppLaunchPreference.Internal) },
                )
                LaunchPreferenceOptionRow(
                    text = stringResource(R.string.add_emulator_default_launch_external),
                    selected = state.defaultLaunchPreference == AppLaunchPreference.External,
                    onClick = { onDefaultLaunchPreferenceSelected(AppLaunchPreference.External) },
                )
                LaunchPreferenceOptionRow(
                    text = stringResource(R.string.add_emulator_default_launch_ask),
                    selected = state.defaultLaunchPreference == AppLaunchPreference.Ask,
                    onClick = { onDefaultLaunchPreferenceSelected(AppLaunchPreference.Ask) },
                )
            }
        }
    }
}
