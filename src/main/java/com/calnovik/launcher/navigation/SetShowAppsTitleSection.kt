/*
 * Invoking it with a Boolean forwards that value to setShowAppsTitleSection on the settings view
 * model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class SetShowAppsTitleSection(
    private val receiver: LauncherSettingsViewModel,
) : (Boolean) -> Unit by receiver::setShowAppsTitleSection
