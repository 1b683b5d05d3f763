package com.calnovik.launcher.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.calnovik.launcher.state.DualDisplayViewModel
import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.launcher.ui.settings.SettingsScreen
import com.calnovik.settings.DualDisplayHomeLocation
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.ThemeMode

// Content of the settings route in the launcher's nav graph.
@Composable
internal fun SettingsDestination(
    launcherSettingsViewModel: LauncherSettingsViewModel,
    dualDisplayViewModel: DualDisplayViewModel,
    onThemeSelected: (ThemeMode) -> Unit,
    onHomeLayoutSelected: (HomeLayoutMode) -> Unit,
    onSetDualDisplayHomeLocation: (DualDisplayHomeLocation) -> Unit,
    onCheckForUpdates: () -> Unit,
    navController: NavHostController,
) {
    val settings by launcherSettingsViewModel.settings.collectAsStateWithLifecycle()
    val dualDisplayState by dualDisplayViewModel.dualDisplayState.collectAsStateWithLifecycle()

    SettingsScreen(
        settings = settings,
        onThemeSelected = onThemeSelected,
        onHomeLayoutSelected = onHomeLayoutSelected,
        onSetDualDisplayHomeLocation = onSetDualDisplayHomeLocation,
        onCheckForUpdates = onCheckForUpdates,
        dualDisplayState = dualDisplayState,
        onBack = { navController.safePopBackStack(LauncherDestinations.SETTINGS) },
    )
}
