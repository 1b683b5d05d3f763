/*
 * Exposes LauncherSettingsViewModel.setDualDisplayHomeLocation as a callable object, passing each
 * chosen location through unchanged.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.settings.DualDisplayHomeLocation

internal class SetDualDisplayHomeLocation(
    private val viewModel: LauncherSettingsViewModel
) : Function1<DualDisplayHomeLocation, Unit> by viewModel::setDualDisplayHomeLocation
